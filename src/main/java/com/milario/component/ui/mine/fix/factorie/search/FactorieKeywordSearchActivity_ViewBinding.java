/*
 * Connects the search activity's fields to the views in its layout and sends clicks on the four
 * clickable views to the activity's onClick, and unbind undoes all of it. The one-argument
 * constructor searches the window's decor view, so it has to run after the layout is set, as
 * initViews does before ButterKnife.bind. Each clickable view is also kept in a field of its own,
 * so unbind can still remove its listener after the activity's fields have been set to null.
 */
package com.milario.component.ui.mine.fix.factorie.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.LabelLayoutView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FactorieKeywordSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    private FactorieKeywordSearchActivity target;

    /**
     * These four fields hold the search_back, search_delete_history, search_keyword and
     * clear_edit_search views, only so unbind can remove their listeners.
     */
    private View view7f0803bf;

    private View view7f0803c6;

    private View view7f0803cb;

    private View view7f0801f8;

    public FactorieKeywordSearchActivity_ViewBinding(FactorieKeywordSearchActivity target) {
        // Looks views up from the decor view, which covers the whole activity content.
        this(target, target.getWindow().getDecorView());
    }

    public FactorieKeywordSearchActivity_ViewBinding(FactorieKeywordSearchActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming the field and method if the layout lacks this id, so a
        // missing view is caught at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onClick'");
        target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", TextView.class);
        view7f0803bf = view;
        // Debouncing listener: a second tap that arrives before the first has been handled is
        // dropped, so a double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are only looked up and cast to their field type.
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_keyword, "field 'searchKeyword' and method 'onClick'");
        target.searchKeyword = Utils.castView(view, R.id.search_keyword, "field 'searchKeyword'", TextView.class);
        view7f0803cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_delete_history, "field 'searchDeleteHistory' and method 'onClick'");
        target.searchDeleteHistory = Utils.castView(view, R.id.search_delete_history, "field 'searchDeleteHistory'", TextView.class);
        view7f0803c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LabelLayoutView.class);
        target.searchCondition = Utils.findRequiredViewAsType(source, R.id.search_condition, "field 'searchCondition'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.clear_edit_search, "field 'clearEditSearch' and method 'onClick'");
        target.clearEditSearch = Utils.castView(view, R.id.clear_edit_search, "field 'clearEditSearch'", TextView.class);
        view7f0801f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FactorieKeywordSearchActivity target = this.target;
        // Calling unbind twice is an error rather than a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Releases the activity first, then nulls its view fields so the destroyed layout is not
        // kept alive through them.
        this.target = null;

        target.searchBack = null;
        target.editSearch = null;
        target.searchKeyword = null;
        target.searchDeleteHistory = null;
        target.searchHistory = null;
        target.searchCondition = null;
        target.rvData = null;
        target.refreshLayout = null;
        target.clearEditSearch = null;

        // Listeners are removed from the saved views, because the activity's fields are already
        // null at this point.
        view7f0803bf.setOnClickListener(null);
        view7f0803bf = null;
        view7f0803cb.setOnClickListener(null);
        view7f0803cb = null;
        view7f0803c6.setOnClickListener(null);
        view7f0803c6 = null;
        view7f0801f8.setOnClickListener(null);
        view7f0801f8 = null;
    }
}
