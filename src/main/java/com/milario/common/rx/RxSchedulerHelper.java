/*
 * Provides FlowableTransformers for use with compose(). One moves subscription onto the io
 * scheduler and delivery onto the Android main thread. The others flatMap each server response
 * into either the same item or an error signal. Each response transformer casts items to one bean
 * type (ResponseBean, ResponseOne or ResponseBeanFix), so it must only be composed onto a stream
 * of that type; a wrong type throws ClassCastException inside flatMap, which reaches subscribers
 * as onError. Success rules differ: handleResult wants code "0", the ResponseBean "Err" variants
 * want "1" in code, error or status, and handleResultErrOne wants code 200 or the success flag.
 */
package com.milario.common.rx;

import android.text.TextUtils;

import com.milario.common.entity.ResponseBean;
import com.milario.common.entity.ResponseBeanFix;
import com.milario.common.entity.ResponseOne;
import com.milario.common.exception.ApiException;
import com.milario.common.exception.ExceptionHandle;
import com.milario.common.net.ResponseCode;
import com.milario.utils.FixValues;
import com.socks.library.KLog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

/**
 * 网络请求调度线程处理
 */
public class RxSchedulerHelper {


    /**
     * 切换线程
     */
    public static <T> FlowableTransformer<T, T> io_main() {

        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // subscribeOn runs the upstream subscription on the io scheduler and observeOn
                // delivers every later signal on the main thread; operators composed before this
                // transformer run on the thread the upstream emits on, those composed after it run
                // on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            }
        };
    }

    /**
     * 统一解析结果
     */
    public static <T> FlowableTransformer<T, T> handleResult() {

        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> upstream) {
                return upstream
                        .flatMap(new Function<T, Flowable<T>>() {
                            @Override
                            public Flowable<T> apply(final T t) {
                                // The cast throws ClassCastException for any item that is not a
                                // ResponseBean, and flatMap turns that into onError.
                                ResponseBean bean = (ResponseBean) t;
                                // Success needs code equal to "0" exactly, since equals is case
                                // and space sensitive; "00" or " 0" fall to the error branch.
                                if (bean != null && !TextUtils.isEmpty(bean.code) && bean.code.equals("0")) {
                                    // Emits the same bean once and completes, so successful
                                    // responses pass through unchanged; the catch turns an
                                    // exception thrown while emitting into onError.
                                    return Flowable.create(new FlowableOnSubscribe<T>() {
                                        @Override
                                        public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                                            try {
                                                emitter.onNext(t);
                                                emitter.onComplete();
                                            } catch (Exception e) {
                                                emitter.onError(e);
                                            }
                                        }
                                    }, BackpressureStrategy.BUFFER);
                                } else {

                                    // Code "112" is checked before any message is read, so it
                                    // always gives the fixed re-login error and bean.msg is
                                    // ignored.
                                    if (String.valueOf(112).equals(bean.code)) {
                                        return Flowable.error(new Exception("请重新登录"));
                                    }
                                    String msg;
                                    if (TextUtils.isEmpty(bean.msg)) {

                                        // With no server message, the error text is looked up by
                                        // code in the table ResponseCode builds.
                                        msg = ResponseCode.getInstance().initResponseCode().get(bean.code);
                                        return Flowable.error(new Exception(msg));
                                    } else {
                                        msg = bean.msg;
                                        return Flowable.error(new Exception(msg));

                                    }

                                }


                            }
                        });


            }
        };

    }

    /**
     * 统一解析结果 {"code":"0","msg":"错误描述信息："}
     */
    public static <T> FlowableTransformer<T, T> handleStartResultErr() {
        // This line logs once each time the transformer is created, while the logs inside flatMap
        // run once per item.
        KLog.e("handleStartResultErr");
        return upstream ->
                upstream
                        .flatMap((Function<T, Flowable<T>>) o -> {
                            KLog.e("flatMap");
                            ResponseBean bean = (ResponseBean) o;
                            // && binds tighter than ||, so a non-null bean succeeds when any one
                            // of code, error or status equals "1" ignoring case, e.g. code "0"
                            // with status "1" still succeeds.
                            if (bean != null && (!TextUtils.isEmpty(bean.code) && "1".equalsIgnoreCase(bean.code)
                                    || !TextUtils.isEmpty(bean.error) && "1".equalsIgnoreCase(bean.error)
                                    || !TextUtils.isEmpty(bean.status) && "1".equalsIgnoreCase(bean.status)
                            )) {
                                KLog.e("1111");
                                return Flowable.create(emitter -> {
                                    emitter.onNext(o);
                                    emitter.onComplete();
                                }, BackpressureStrategy.BUFFER);
                            } else {
                                KLog.e("2222");
                                // Failure is not sent as an error: a new ResponseBean with code
                                // "0" and a generic retry message is emitted and the stream
                                // completes normally, so subscribers must read code in onNext to
                                // tell the cases apart.
                                return Flowable.create(emitter -> {
                                    ResponseBean responseBean = new ResponseBean();
                                    responseBean.code = "0";
                                    responseBean.msg = "出错了，稍后重试";
                                    emitter.onNext((T) responseBean);
                                    emitter.onComplete();
                                }, BackpressureStrategy.BUFFER);
                            }


                        });

    }

    /**
     * 统一解析结果 {"code":"0","msg":"错误描述信息："}
     */
    public static <T> FlowableTransformer<T, T> handleResultErr() {
        return upstream ->
                upstream
                        .flatMap((Function<T, Flowable<T>>) o -> {
                            ResponseBean bean = (ResponseBean) o;
                            // Same success rule as handleStartResultErr, but here a failure
                            // becomes an onError signal instead of a substitute bean.
                            if (bean != null && (!TextUtils.isEmpty(bean.code) && "1".equalsIgnoreCase(bean.code)
                                    || !TextUtils.isEmpty(bean.error) && "1".equalsIgnoreCase(bean.error)
                                    || !TextUtils.isEmpty(bean.status) && "1".equalsIgnoreCase(bean.status)
                            )) {
                                return Flowable.create(emitter -> {
                                    try {

                                        emitter.onNext(o);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }
                                }, BackpressureStrategy.BUFFER);
                            } else {
                                // Checked across all three fields before any text is read, so
                                // "112" in code, error or status gives the re-login error whatever
                                // msg says.
                                if (String.valueOf(112).equalsIgnoreCase(bean.code)
                                        || String.valueOf(112).equalsIgnoreCase(bean.error)
                                        || String.valueOf(112).equalsIgnoreCase(bean.status)) {
                                    /*需要重新登录*/
                                    return Flowable.error(new Exception("请重新登录"));
                                } else {
                                    String msg = "";
                                    // bean.msg wins over bean.message; message is only used when
                                    // msg is empty, and with both empty msg stays "".
                                    if (TextUtils.isEmpty(bean.msg)) {

                                        if (TextUtils.isEmpty(bean.message)) {
                                            msg = "";
                                        } else {
                                            msg = bean.message;
                                        }

                                    } else {
                                        msg = bean.msg;

                                    }

                                    // Without any text, the error is always
                                    // ApiException(UN_KNOWN_ERROR, "") whatever the codes say.
                                    if (!TextUtils.isEmpty(msg)) {


                                        // The numeric code comes from the first non-empty field,
                                        // in the order code, error, status, after FixValues.fixStr2.
                                        // A value that still is not an integer makes parseInt
                                        // throw NumberFormatException, which arrives as onError
                                        // instead of ApiException.
                                        if (!TextUtils.isEmpty(bean.code)) {
                                            return Flowable.error(new ApiException(Integer.parseInt(FixValues.fixStr2(bean.code)), msg));
                                        }
                                        if (!TextUtils.isEmpty(bean.error)) {
                                            return Flowable.error(new ApiException(Integer.parseInt(FixValues.fixStr2(bean.error)), msg));

                                        }
                                        if (!TextUtils.isEmpty(bean.status)) {
                                            return Flowable.error(new ApiException(Integer.parseInt(FixValues.fixStr2(bean.status)), msg));
                                        } else {
                                            // Reached when there is text but code, error and
                                            // status are all empty; the text is then dropped and
                                            // the error carries "".
                                            return Flowable.error(new ApiException(ExceptionHandle.UN_KNOWN_ERROR, ""));
                                        }

                                    } else {
                                        return Flowable.error(new ApiException(ExceptionHandle.UN_KNOWN_ERROR, ""));
                                    }

                                }


                            }


                        });

    }

    /**
     * 统一解析结果 {"code":"200","success":"","message":"","data":{}}
     */
    public static <T> FlowableTransformer<T, T> handleResultErrOne() {
        return upstream ->
                upstream
                        .flatMap((Function<T, Flowable<T>>) o -> {
                            // ResponseOne keeps code as a number, so it is compared to 200
                            // directly and passed to ApiException without parsing.
                            ResponseOne bean = (ResponseOne) o;
                            // Either test is enough: code 200 with success false passes, and
                            // success true passes whatever the code.
                            if (bean != null && (200 == (bean.code) || bean.success)
                            ) {
                                return Flowable.create(emitter -> {
                                    try {
                                        emitter.onNext(o);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }
                                }, BackpressureStrategy.BUFFER);
                            } else {
                                // An empty message is replaced by a fixed text, so the error
                                // carries bean.code with the server message or that text, e.g.
                                // code 500 and no message gives ApiException(500, fixed text).
                                String msg = "";
                                if (TextUtils.isEmpty(bean.message)) {
                                    msg = "未知错误信息";
                                } else {
                                    msg = bean.message;
                                }
                                if (!TextUtils.isEmpty(msg)) {
                                    return Flowable.error(new ApiException(bean.code, msg));
                                } else {
                                    return Flowable.error(new ApiException(ExceptionHandle.UN_KNOWN_ERROR, ""));
                                }
                            }

                        });

    }

    /**
     * 统一解析结果
     */
    public static <T> FlowableTransformer<T, T> handleClientResultErr() {
        return upstream ->
                upstream
                        .flatMap((Function<T, Flowable<T>>) o -> {
                            ResponseBean bean = (ResponseBean) o;
                            // Only a null check: any non-null response, whatever its code, is
                            // passed through, leaving the result check to the subscriber.
                            if (bean != null
                            ) {
                                return Flowable.create(emitter -> {
                                    try {
                                        emitter.onNext(o);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }
                                }, BackpressureStrategy.BUFFER);
                            } else {
                                return Flowable.error(new Exception(bean.msg));
                            }


                        });

    }

    /**
     * 统一解析结果
     */
    public static <T> FlowableTransformer<T, T> handleResultFix() {

        return upstream ->
                upstream
                        .flatMap((Function<T, Flowable<T>>) o -> {
                            ResponseBeanFix bean = (ResponseBeanFix) o;
                            // Same pass-through as handleClientResultErr but for ResponseBeanFix;
                            // no code or status field is inspected.
                            if (bean != null
                            ) {
                                return Flowable.create(emitter -> {
                                    try {
                                        emitter.onNext(o);
                                        emitter.onComplete();
                                    } catch (Exception e) {
                                        emitter.onError(e);
                                    }
                                }, BackpressureStrategy.BUFFER);
                            } else {
                                return Flowable.error(new Exception(bean.msg));
                            }


                        });

    }

}
