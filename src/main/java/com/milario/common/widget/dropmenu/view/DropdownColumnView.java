/*
 * Builds a four-column grid whose adapter is created in show from the list and selected id set
 * earlier, so the setters must run before show. A tap updates the selected id and the button's
 * text, closes the column through DropdownUtils, then passes the item to SingleRow. The button's
 * click is bound to DropdownUtils.toggle for this view, which shows or hides it; the view starts
 * GONE.
 */
package com.milario.common.widget.dropmenu.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milario.common.widget.dropmenu.adapter.GridAdapter;
import com.milario.common.widget.dropmenu.concat.DropdownI;
import com.milario.common.widget.dropmenu.pojo.DropdownItemObject;
import com.milario.common.widget.dropmenu.utils.DropdownUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A dropdown column: a grid of choices opened by its DropdownButton; a pick is handed to the SingleRow.
 */
public class DropdownColumnView extends FrameLayout {

    private final RecyclerView recyclerView;
    private GridAdapter adapter;
    private DropdownI.SingleRow singleRow;
    private DropdownButton button;
    private TextView titleView;
    private String emptyText;
    private List<DropdownItemObject> gridList = new ArrayList<>();
    private int selectedId;

    public DropdownColumnView(Context context) {
        this(context, null);
    }

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public DropdownColumnView setSingleRow(DropdownI.SingleRow singleRow) {
        this.singleRow = singleRow;
        return this;
    }

    public DropdownColumnView setGridList(List<DropdownItemObject> list, int selectedId) {
        // Changes neither the button's text nor a grid already shown; call before show.
        this.gridList = list;
        this.selectedId = selectedId;
        return this;
    }

    public DropdownColumnView setButton(DropdownButton button, TextView titleView, String emptyText) {
        this.button = button;
        this.titleView = titleView;
        this.emptyText = emptyText;
        return this;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // Before show there is no adapter, so only the field and the button text change.
        if (adapter != null) {
            adapter.setSelectedId(selectedId);
            adapter.notifyDataSetChanged();
        }
        // The button text becomes the text of the item with this id; with no match it keeps its
        // old text, and with duplicate ids the last match wins.
        for (DropdownItemObject item : gridList) {
            if (item.id == selectedId && button != null) {
                button.setText(item.text);
            }
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public List<DropdownItemObject> getGridList() {
        return gridList;
    }

    public void show() {
        // Each call builds a new adapter from the current list and selected id, replacing the
        // previous one.
        adapter = new GridAdapter(getContext(), selectedId, 0, 0, Color.parseColor("#D51F24"), Color.parseColor("#333333"));
        adapter.setContentList(gridList);
        adapter.setOnItemClickListener((view, position) -> {
            DropdownItemObject item = gridList.get(position);
            // Updated before the callback, so onSingleChanged sees getSelectedId equal to item.id
            // and the column already closed.
            setSelectedId(item.id);
            DropdownUtils.hide(); // a choice closes the column and its mask
            if (singleRow != null) {
                singleRow.onSingleChanged(item);
            }
        });
        recyclerView.setAdapter(adapter);
        if (button != null) {
            button.setOnClickListener(v -> DropdownUtils.toggle(this));
        }
    }
}
