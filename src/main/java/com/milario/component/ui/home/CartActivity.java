/*
 * Hosts a single cart fragment in the fragment_cart container and swaps fragments by tag. Each
 * switch opens a transaction, detaches the fragment shown before, attaches or adds the requested
 * one, and commits if anything was queued. mFragmentTransaction is shared by the helpers and reset
 * to null after a commit. The screen hides the title bar and top line.
 */
package com.milario.component.ui.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.fragment.CartFragment;

public class CartActivity extends BaseActivity {
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private Fragment mCurrentFragment;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        bindBaseView();
        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // First call: nothing is current, no fragment has tag "addCart", so a new one is created,
        // added under that tag and committed.
        switchFragment("addCart");
    }

    public void switchFragment(String tag) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Detaches the fragment shown before (none at first), not the one about to be attached.
        detachFragment(mCurrentFragment);
        mCurrentFragment = getFragment(tag);
        attachFragment(R.id.fragment_cart, mCurrentFragment, tag);
        commitTransactions();
    }

    private void detachFragment(Fragment fragment) {
        if (fragment != null && !fragment.isDetached()) {
            ensureTransaction();
            mFragmentTransaction.detach(fragment);
        }
    }

    /**
     * Reuses the open transaction. A new one, with a fade transition, is created only when the
     * field is null.
     */
    private FragmentTransaction ensureTransaction() {
        if (mFragmentTransaction == null) {
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }

    /**
     * A detached fragment is re-attached, and one never added is added with its tag. An already
     * attached fragment queues nothing.
     */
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

    /**
     * Skips empty transactions and nulls the field after committing, so a committed transaction is
     * never reused.
     */
    private void commitTransactions() {
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            mFragmentTransaction = null;
        }
    }

    /**
     * A fragment already in the manager under this tag is reused. Otherwise every tag yields a new
     * CartFragment built with argument 2.
     */
    private Fragment getFragment(String tag) {
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = CartFragment.newInstance(2);
        }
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
