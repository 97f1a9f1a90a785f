package com.milario.common.base;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * <p> IBaseView,视图的基类</p>
 * <p>提供一些必要的方法：1.错误信息提示 2.进度条</p>
 * <p>重写绑定生命周期方法</p>
 */
public interface IBaseView {

    /**
     * Activities extending RxFragmentActivity get bindUntilEvent from it; BaseActivity supplies
     * the other methods.
     */
    void bindBaseView();
    void bindUiStatus(int type);
    void showError(String message);

    void showProgress();

    void hideProgress();

    void toast(String message);

    void toast(int resid);

    <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event);

    /**
     * A reply said the sign-in lapsed (401); screens that sign in again override this.
     */
    default void goLogin() {
    }

}
