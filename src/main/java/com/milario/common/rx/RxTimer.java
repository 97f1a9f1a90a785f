/*
 * Runs either a one-shot delay or an endless per-second interval and calls an RxAction on the
 * Android main thread. Both methods store their subscription in the single mDisposable field in
 * onSubscribe, so starting a second timer or interval on one instance replaces the handle, and
 * cancel() then stops only the newer one. An interval never ends by itself and keeps running until
 * cancel() is called.
 */
package com.milario.common.rx;

import com.socks.library.KLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * RxTimer工具类 RxJava定时器
 *
 */
public class RxTimer {
    /**
     * Handle of the most recent subscription from either method; stays null until one has started.
     */
    private Disposable mDisposable;

    public interface RxAction {
        /**
         * 定时回调
         */
        void action(long number);
    }

    /**
     * milliseconds毫秒后执行next操作
     */
    public void timer(long milliseconds, final RxAction rxAction) {
        Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // This timer's own subscription, kept so completion can tell whether
                    // mDisposable still refers to it.
                    private Disposable mTimerDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mTimerDisposable = d;
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (rxAction != null) {
                            // Observable.timer emits a single 0L, so the action always receives 0.
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDisposable == mTimerDisposable) {
                            cancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Cancels only when no newer timer or interval has replaced mDisposable;
                        // e.g. calling interval before this timer fires leaves the interval
                        // running.
                        if (mDisposable == mTimerDisposable) {
                            cancel();
                        }
                    }
                });
    }

    /**
     * 立即回调一次，之后每隔intervalTime秒回调，无限次
     */
    public void interval(long intervalTime, final RxAction rxAction) {
        // An initial delay of 0 gives the first tick at once; the action then receives 0, 1, 2 and
        // so on, one every intervalTime seconds.
        Observable.interval(0, intervalTime, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {

                        if (rxAction != null) {
                            rxAction.action(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e("onError");
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        KLog.e("onComplete");

                    }
                });
    }

    /**
     * 取消订阅
     */
    public void cancel() {
        // Skips handles that are already disposed; calling cancel before any start does nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

}
