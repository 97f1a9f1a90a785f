/*
 * Builds the presenter in onCreate, inflates the layout once and reuses it, and loads data lazily.
 * Both onCreateView and setUserVisibleHint call lazyLoadData, which runs initData, plus
 * initVisibleData when visible, until one load happens while the fragment is both visible and has
 * its view. Subclasses can bind load-state views with initUiStatus, whose retries run initData
 * again.
 */
package com.milario.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milario.common.R;
import com.milario.common.tools.SingleToast;
import com.milario.common.widget.progress.KProgressHUD;
import com.milario.uistatus.UiStatusController;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment<T extends IBasePresenter, K> extends RxFragment implements IBaseFragmentView {
    protected View mRootView;
    public T mPresenter;
    KProgressHUD progressBar;
    protected boolean isVisible = false;
    protected boolean isInitView = false;//是否与View建立起映射关系
    /**
     * Cleared only when lazyLoadData runs while both isVisible and isInitView are true.
     */
    protected boolean isFirstLoad = true;//是否是第一次加载数据
    protected UiStatusController mUiStatusController;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached root is detached from its old parent and returned unchanged, so initView and
        // lazyLoadData run only on the first inflate.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        isInitView = true;
        initView();
        lazyLoadData();
        return mRootView;
    }

    protected void initUiStatus(View mRootView) {
        try {

            mUiStatusController = UiStatusController.get().bind(mRootView);
            // Subclasses call this with their root view. NETWORK_ERROR, LOAD_ERROR,
            // EMPTY_DATA and the compat retry reload through initData.
            mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, (content, null1, contentView) -> {
                initData();
            }).setOnCompatRetryListener((content, null1, null2, contentView) -> {
                initData();
            }).setListener(UiStatusController.LOAD_ERROR, (content, null1, contentView) -> {
                initData();
            }).setListener(UiStatusController.EMPTY_DATA, (content, null1, contentView) -> {
                initData();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    public void bindUiStatus(int type) {
        try {

            // Any failure, such as no bound controller, is ignored without a trace.
            mUiStatusController.changeUiStatusIgnore(type);

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mPresenter is set, or null on failure, by the time initView
        // runs.
        initPresenter();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        KLog.i("isVisibleToUser " + isVisibleToUser + "   " + this.getClass().getSimpleName());
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Example: a fragment created off screen reaches onCreateView with isVisible false, so
     * initData runs but isFirstLoad stays true. When setUserVisibleHint(true) follows, initData
     * runs again, then initVisibleData, and isFirstLoad becomes false, so later visibility changes
     * load nothing. A true hint that arrives before the view exists also runs initData, with
     * isInitView still false.
     */
    private void lazyLoadData() {
        //可见的时候初始化数据
        //这里控制防止之后没必要加载数据
        if (isFirstLoad) {
            KLog.i("第一次加载  isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + this.getClass().getSimpleName());
            initData();
            if (isVisible) {
                initVisibleData();
            }
        } else {
            KLog.i("不是第一次加载 isInitView  " + isInitView + "  isVisible  " + isVisible + "   " + this.getClass().getSimpleName());
        }
        if (isFirstLoad && isVisible && isInitView) {
            KLog.i("完成数据第一次加载   " + this.getClass().getSimpleName());
            isFirstLoad = false;
        } else {
            KLog.i("不加载   " + this.getClass().getSimpleName());
        }
    }

    /**
     * 真正的数据加载
     */
    protected abstract void initData();

    protected void initVisibleData() {
    }

    protected abstract Class<T> getPresenterClass();

    protected abstract Class<K> getViewClass();

    private void initPresenter() {
        try {

            // Needs a public constructor whose single parameter type is exactly K, and passes this
            // fragment to it; any failure leaves mPresenter null.
            mPresenter = getPresenterClass().getConstructor(getViewClass()).newInstance(this);

        } catch (Exception e) {
            KLog.d("init presenter has exception");
        }
    }


    @Override
    public void showError(String message) {
        toast(message);
    }

    @Override
    public void toast(final String message) {
        SingleToast.getSingleInstance().showButtomToast(message);
    }

    @Override
    public void toast(int resid) {
        SingleToast.getSingleInstance().showButtomToast(resid);
    }

    @Override
    public void showProgress() {
        try {
            if (progressBar == null) {
                progressBar = KProgressHUD.create(getContext())
                        .setLabel(getResources().getString(R.string.default_progress_text))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            // Shows the dialog only if it is not already showing and the host activity is not
            // finishing; exceptions, including one from a null getActivity(), are swallowed.
            if (!(progressBar.isShowing() || this.getActivity().isFinishing())) {
                progressBar.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @Override
    public void hideProgress() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
    }
}
