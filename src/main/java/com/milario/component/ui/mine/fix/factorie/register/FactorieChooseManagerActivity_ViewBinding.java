/*
 * Binds the manager list and the letter bar from the choose-manager layout into the activity's
 * fields, and nulls them on unbind. Both lookups are required, so a layout that lacks either id
 * fails at binding.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milario.R;
import com.milario.component.widget.place.LetterListView;

public class FactorieChooseManagerActivity_ViewBinding implements Unbinder {
    private FactorieChooseManagerActivity target;

    /**
     * Searches the whole window content through the decor view.
     */
    public FactorieChooseManagerActivity_ViewBinding(FactorieChooseManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FactorieChooseManagerActivity_ViewBinding(FactorieChooseManagerActivity target, View source) {
        this.target = target;
        target.totalAgentLv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'totalAgentLv'", ListView.class);
        target.lettersLv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'lettersLv'", LetterListView.class);
    }

    /**
     * A second unbind throws because the first one clears target.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        FactorieChooseManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.totalAgentLv = null;
        target.lettersLv = null;
    }
}
