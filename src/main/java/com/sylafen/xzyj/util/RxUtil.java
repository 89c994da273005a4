/*
 * Builds the RxJava 2 transformers used around network calls. rxSchedulerHelper runs work on the
 * io scheduler and delivers results on the main thread. handleMyResult and handleMyEmptyResult
 * turn a MyHttpResponse into either its payload or an ApiException. Both handlers share isOk and
 * error, so a non-ok reply with code 401 also posts ERROR_RELOGIN on RxBus before the error
 * reaches the subscriber.
 */
package com.sylafen.xzyj.util;

import com.sylafen.xzyj.component.RxBus;
import com.sylafen.xzyj.mvp.model.event.CommonEvent;
import com.sylafen.xzyj.mvp.model.event.EventCode;
import com.sylafen.xzyj.mvp.model.http.exception.ApiException;
import com.sylafen.xzyj.mvp.model.http.response.MyHttpResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * 在 io 线程请求，在主线程处理结果
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统一处理平台返回：result 为 ok 时取出 data，否则以 msg 报错
     */
    public static <T> FlowableTransformer<MyHttpResponse<T>, T> handleMyResult() {
        return httpResponseFlowable -> httpResponseFlowable.flatMap(response -> {
            // A reply that is ok but carries no data is reported as an error rather than emitted,
            // since a null item can't be sent through the stream.
            if (isOk(response) && response.getData() != null) {
                return createData(response.getData());
            }
            return error(response);
        });
    }

    /**
     * 处理没有 data 的平台返回：result 为 ok 时原样交出，否则以 msg 报错
     */
    public static FlowableTransformer<MyHttpResponse, MyHttpResponse> handleMyEmptyResult() {
        return httpResponseFlowable -> httpResponseFlowable.flatMap(response -> {
            if (isOk(response)) {
                return createData(response);
            }
            return error(response);
        });
    }

    private static boolean isOk(MyHttpResponse response) {
        // Case-sensitive match; a null result counts as not ok.
        return "ok".equals(response.getResult());
    }

    /**
     * 平台的错误返回；401 为会话已失效：通知返回登录
     */
    private static <T> Flowable<T> error(MyHttpResponse response) {
        if (response.getCode() == 401) {
            RxBus.getDefault().post(new CommonEvent(EventCode.ERROR_RELOGIN));
        }
        return Flowable.error(new ApiException(errorMsg(response)));
    }

    private static String errorMsg(MyHttpResponse response) {
        // A null msg becomes a default text, so the ApiException always has a message.
        return response.getMsg() == null ? "服务器返回错误" : response.getMsg();
    }

    /**
     * 生成 Flowable
     */
    public static <T> Flowable<T> createData(final T t) {
        return Flowable.create(emitter -> {
            try {
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }
}
