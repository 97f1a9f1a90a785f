/*
 * Hosts one fragment in R.id.fragment_cart of the cart layout, with the title bar and top line
 * hidden. The fragment is found by the tag "maintain_fragment_tag", or is created as
 * TabClientMaintainFragment.newInstance(2) when none exists. initViews sets up the fragment
 * manager and then calls switchFragment, which builds a single transaction in the shared
 * mFragmentTransaction field. The helpers start a transaction through ensureTransaction only when
 * that field is null. commitTransactions commits a non-empty transaction and then clears the
 * field, so each switch starts over with a fresh transaction.
 */
package com.milario.component.ui.find.client.maintain;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.fragment.TabClientMaintainFragment;

public class ClientMaintainActivity extends BaseActivity {
    /**
     * Transaction being built; null after each commit, so ensureTransaction can tell when it must
     * begin a new one with a fade transition.
     */
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        bindBaseView();
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        switchFragment("maintain_fragment_tag");
    }

    public void switchFragment(String tag) {
        // Starts the transaction here, so ensureTransaction finds the field non-null and this path
        // sets no fade transition.
        mFragmentTransaction = mFragmentManager.beginTransaction();
        Fragment fragment = getFragment(tag);
        // Read before detaching: a fragment already added and attached is detached and then
        // reattached in the same transaction; otherwise attachFragment either attaches it or adds
        // it under the tag.
        boolean reattach = fragment.isAdded() && !fragment.isDetached();
        detachFragment(fragment);
        if (reattach) {
            mFragmentTransaction.attach(fragment);
        } else {
            attachFragment(R.id.fragment_cart, getFragment(tag), tag);
        }
        commitTransactions();
    }

    private void detachFragment(Fragment fragment) {
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }

    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }

        return mFragmentTransaction;
    }

    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            if (f.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.add(layout, f, tag);
            }
        }
    }

    private void commitTransactions() {
        // An empty transaction is left uncommitted and stays in the field for the next helper
        // call.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    private Fragment getFragment(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null)
            fragment = TabClientMaintainFragment.newInstance(2);
        return fragment;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
