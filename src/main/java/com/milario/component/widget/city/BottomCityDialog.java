/*
 * Builds its own layout in code (a title bar with a close button, a path line, a thin indicator
 * and a list) and walks the address tree one level at a time. The first show asks AddressManager
 * for provinces. Each tapped row stores that level, clears the levels below it and requests the
 * next list. The answer arrives through the AddressDataListener callbacks, which replace the rows.
 * A tapped street, or an empty or missing county or street list, ends the walk by passing the
 * levels chosen so far to the selection listener.
 */
package com.milario.component.widget.city;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.milario.common.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog choosing an address level by level (province, city, county, street) through
 * AddressManager; the chosen levels go to the listener once the last level with entries is chosen.
 */
public class BottomCityDialog extends Dialog implements AddressManager.AddressDataListener {

    private final AddressManager manager;
    private final TextView titleView;
    private final TextView pathView;
    private final View indicatorView;
    private final ImageView closeView;
    private final ArrayAdapter<String> adapter;
    /**
     * Row objects in the same order as the adapter's names, so a clicked position indexes both;
     * showItems keeps the two in step.
     */
    private final List<Object> items = new ArrayList<>();
    private int level;
    /**
     * The chosen levels; choose clears the lower ones whenever a higher one changes, so the path
     * text never mixes branches.
     */
    private Province province;
    private City city;
    private County county;
    private com.milario.component.widget.city.OnAddressSelectedListener listener;
    private DialogDismisListener dismisListener;
    /**
     * Set on the first show so the province list is requested only once; later shows keep whatever
     * level the list was on.
     */
    private boolean loaded;

    public BottomCityDialog(Context context, IBaseView view, String token) {
        super(context);
        manager = new AddressManager(view, token);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        titleView = new TextView(context);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        closeView = new ImageView(context);
        closeView.setContentDescription("关闭");
        // With a dismiss listener set, the button only calls it, and the dialog stays open unless
        // that listener dismisses it.
        closeView.setOnClickListener(v -> {
            if (dismisListener != null) {
                dismisListener.dialogDismis();
            } else {
                dismiss();
            }
        });
        bar.addView(closeView);
        content.addView(bar);
        pathView = new TextView(context);
        content.addView(pathView);
        indicatorView = new View(context);
        // The indicator is 2dp high in pixels, truncated by the int cast; e.g. density 2.75 gives
        // 5.5, which becomes 5.
        content.addView(indicatorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (2 * context.getResources().getDisplayMetrics().density)));
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // The row's stored object decides the next step, not its text.
        listView.setOnItemClickListener((parent, v, position, id) -> choose(items.get(position)));
        // Zero height with weight 1 lets the list take the space left under the bar and the path
        // line.
        content.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Anchored to the bottom edge at full width, with the height following the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        super.show();
        if (!loaded) {
            loaded = true;
            manager.getProvinceList(this);
        }
    }

    /**
     * Ids are passed to the manager as strings. Choosing a county leaves nothing to clear, since
     * no street is stored.
     */
    private void choose(Object item) {
        if (item instanceof Province) {
            province = (Province) item;
            city = null;
            county = null;
            manager.getCityList(String.valueOf(province.id), this);
        } else if (item instanceof City) {
            city = (City) item;
            county = null;
            manager.getCountyList(String.valueOf(city.id), this);
        } else if (item instanceof County) {
            county = (County) item;
            manager.getStreetList(String.valueOf(county.id), this);
        } else if (item instanceof Street) {
            done((Street) item);
        }
        // Runs right after the request is sent, so the path already shows the new level while its
        // list is still loading; e.g. province A then city B reads "AB", and picking another
        // province resets it to that province alone.
        pathView.setText((province == null ? "" : province.regionName) + (city == null ? "" : city.regionName)
                + (county == null ? "" : county.regionName));
    }

    /**
     * street is null when the county or street list came back empty, and county is null as well
     * when the county list was empty, e.g. (province, city, null, null).
     */
    private void done(Street street) {
        if (listener != null) {
            listener.onAddressSelected(province, city, county, street);
        }
    }

    /**
     * Both lists are replaced together so that positions stay aligned.
     */
    private void showItems(List<?> list, List<String> names) {
        items.clear();
        items.addAll(list);
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getProvince(List<Province> list) {
        List<String> names = new ArrayList<>();
        if (list != null) for (Province p : list) names.add(p.regionName);
        // A null province or city list shows an empty list and reports nothing, unlike the county
        // and street callbacks.
        showItems(list == null ? new ArrayList<>() : list, names);
    }

    @Override
    public void loadCity(List<City> list) {
        List<String> names = new ArrayList<>();
        if (list != null) for (City c : list) names.add(c.regionName);
        showItems(list == null ? new ArrayList<>() : list, names);
    }

    @Override
    public void loadCountyList(List<County> list) {
        // No counties below the chosen city ends the walk at city level.
        if (list == null || list.isEmpty()) {
            done(null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (County c : list) names.add(c.regionName);
        showItems(list, names);
    }

    @Override
    public void loadStreetList(List<Street> list) {
        // No streets below the chosen county ends the walk at county level.
        if (list == null || list.isEmpty()) {
            done(null);
            return;
        }
        List<String> names = new ArrayList<>();
        for (Street s : list) names.add(s.regionName);
        showItems(list, names);
    }

    /**
     * Receives the final selection; without one, the finished walk is not reported.
     */
    public void setOnAddressSelectedListener(com.milario.component.widget.city.OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setDialogDismisListener(DialogDismisListener dismisListener) {
        this.dismisListener = dismisListener;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setIvCloseImage(int resId) {
        closeView.setImageResource(resId);
    }

    public void setTextSize(float size) {
        titleView.setTextSize(size);
        pathView.setTextSize(size);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        indicatorView.setBackgroundResource(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        // Takes a color resource id and resolves it here; only the title is colored, while the
        // path gets the other color setter.
        titleView.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setTextUnSelectedColor(int colorRes) {
        pathView.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void setContentTextSelectedColor(int colorRes) {
    }

    public void setContentTextUnSelectedColor(int colorRes) {
    }

    /** The same listener under the dialog's name. */
    public interface OnAddressSelectedListener extends com.milario.component.widget.city.OnAddressSelectedListener {
    }

    /**
     * Called by the close button in place of dismiss().
     */
    public interface DialogDismisListener {
        void dialogDismis();
    }
}
