/*
 * Right-side popup, three quarters of the screen wide and full height, that lists makers and their
 * car lines through ClientSelectVehicleLineAdapter. setTitleTxt sets the brand shown in the title,
 * and setList fills the adapter. When a line inside a maker row is tapped, the adapter's listener
 * forwards the title as the brand, the maker at that position and the line's name and models to
 * OnItemCarClickListener.
 */
package com.milario.component.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.R;
import com.milario.component.ui.find.client.adapter.ClientSelectVehicleLineAdapter;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;

import java.util.List;

/**
 * Panel on the right of the brand list: the chosen brand's makers and their car lines; tapping a
 * line reports brand, maker, line and its models.
 */
public class PopupWindowRight extends PopupWindow {

    /** A car line tapped inside the row of maker {@code position}. */
    public interface OnItemCarItemClickListener {
        /**
         * position is the index of the maker row in the adapter, and item is the car line tapped
         * inside it.
         */
        void click(int position, ClientCarCarmEntity.ClientCarCm item);
    }

    public interface OnItemCarClickListener {
        void click(String cm_brand, String car_factory, String cm_car, List<String> cm_models);
    }

    private final TextView tvTitle;
    private final ClientSelectVehicleLineAdapter adapter;
    private OnItemCarClickListener listener;

    public PopupWindowRight(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_window_right, null),
                context.getResources().getDisplayMetrics().widthPixels * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = getContentView();
        // A background drawable lets taps outside the window close it, together with
        // setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        tvTitle = view.findViewById(R.id.tv_title);
        RecyclerView rv = view.findViewById(R.id.rv_data);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClientSelectVehicleLineAdapter(context);
        rv.setAdapter(adapter);
        adapter.setListener((position, item) -> {
            if (listener != null) {
                // The brand is read back from the title text, so setTitleTxt must be called before
                // the user can tap. The maker comes from the row at position, and the line and
                // models come from the tapped item.
                listener.click(tvTitle.getText().toString(), adapter.getItem(position).cm_factory, item.cm_car, item.cm_models);
            }
        });
    }

    public void setListener(OnItemCarClickListener listener) {
        this.listener = listener;
    }

    public void setTitleTxt(String title) {
        tvTitle.setText(title);
    }

    public void setList(List<ClientCarCarmEntity> list) {
        adapter.setNewData(list);
    }
}
