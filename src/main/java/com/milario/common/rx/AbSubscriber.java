package com.milario.common.rx;

import com.milario.common.exception.ApiException;
import com.milario.common.exception.ExceptionHandle;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * Subscriber for the app's requests: an item goes to OnSuccess, any error is mapped by
 * ExceptionHandle and goes to OnFail, normal completion to OnCompleted.
 */
public abstract class AbSubscriber<T> implements FlowableSubscriber<T> {

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        OnSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        Exception e = t instanceof Exception ? (Exception) t : new Exception(t);
        OnFail(ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {
        OnCompleted();
    }

    public abstract void OnSuccess(T t);

    public abstract void OnFail(ApiException e);

    public abstract void OnCompleted();
}
