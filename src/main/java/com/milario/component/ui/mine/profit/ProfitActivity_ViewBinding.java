/*
 * Wires ProfitActivity to its layout with ButterKnife. The constructor fills eight required
 * TextView fields on the activity and attaches debouncing click listeners to seven views, each
 * forwarding the tapped view to clickItem. unbind undoes both steps and can run only once.
 */
package com.milario.component.ui.mine.profit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milario.R;

public class ProfitActivity_ViewBinding implements Unbinder {
    /**
     * Acts as the "still bound" flag; unbind sets it to null and refuses a second call.
     */
    private ProfitActivity target;

    /**
     * One field per clickable view, kept only so unbind can later remove the listener; the names
     * carry no meaning beyond that.
     */
    private View view7f090baf;
    private View view7f09056b;
    private View view7f090bae;
    private View view7f090bb3;
    private View view7f090bba;
    private View view7f090ba4;
    private View view7f09015b;

    public ProfitActivity_ViewBinding(ProfitActivity target) {
        // The one-argument form searches the whole window, starting from the decor view, for every
        // required view.
        this(target, target.getWindow().getDecorView());
    }

    public ProfitActivity_ViewBinding(final ProfitActivity target, View source) {
        this.target = target;

        // Reused temporary for each clickable view before it is stored in its own field.
        View view;
        // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted
        // text names the field in that error.
        target.mTxtAllMoney = Utils.findRequiredViewAsType(source, R.id.promotion_money, "field 'mTxtAllMoney'", TextView.class);
        target.mTxtLeijiMoney = Utils.findRequiredViewAsType(source, R.id.promotion_total_money, "field 'mTxtLeijiMoney'", TextView.class);
        target.mTxtLeijiWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.promotion_total_withdraw_money, "field 'mTxtLeijiWithdrawMoney'", TextView.class);
        target.mTxtCount = Utils.findRequiredViewAsType(source, R.id.promotion_tx_count, "field 'mTxtCount'", TextView.class);
        target.mTxtLeijiMoneyToday = Utils.findRequiredViewAsType(source, R.id.promotion_total_money_, "field 'mTxtLeijiMoneyToday'", TextView.class);
        target.mTxtLeijiWithdrawMoneyToday = Utils.findRequiredViewAsType(source, R.id.promotion_total_withdraw_money_, "field 'mTxtLeijiWithdrawMoneyToday'", TextView.class);
        target.mTxtCountToday = Utils.findRequiredViewAsType(source, R.id.promotion_tx_count_, "field 'mTxtCountToday'", TextView.class);
        target.mTxtExpect = Utils.findRequiredViewAsType(source, R.id.profit_expect, "field 'mTxtExpect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.promotion_member, "method 'clickItem'");
        view7f090baf = view;
        // DebouncingOnClickListener filters rapid repeat taps before doClick runs, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method; clickItem tells the views apart by id.
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.huo_promotion_all_data, "method 'clickItem'");
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.promotion_intro, "method 'clickItem'");
        view7f090bae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.promotion_top_more, "method 'clickItem'");
        view7f090bb3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.promotion_withdraw_record, "method 'clickItem'");
        view7f090bba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.profit_withdraw, "method 'clickItem'");
        view7f090ba4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_promotion_all_data, "method 'clickItem'");
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickItem(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProfitActivity target = this.target;
        // A second unbind fails loudly instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The flag is cleared first, so even if a later step throws, the binding counts as
        // released.
        this.target = null;

        // The activity's view fields are nulled so it no longer holds the layout after unbinding.
        target.mTxtAllMoney = null;
        target.mTxtLeijiMoney = null;
        target.mTxtLeijiWithdrawMoney = null;
        target.mTxtCount = null;
        target.mTxtLeijiMoneyToday = null;
        target.mTxtLeijiWithdrawMoneyToday = null;
        target.mTxtCountToday = null;
        target.mTxtExpect = null;

        // Listeners are removed before the fields are dropped; otherwise the views would keep the
        // anonymous listeners, which reference the activity.
        view7f090baf.setOnClickListener(null);
        view7f090baf = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f090bae.setOnClickListener(null);
        view7f090bae = null;
        view7f090bb3.setOnClickListener(null);
        view7f090bb3 = null;
        view7f090bba.setOnClickListener(null);
        view7f090bba = null;
        view7f090ba4.setOnClickListener(null);
        view7f090ba4 = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
    }
}
