/*
 * Supplies one transformer for Response streams. Transport errors are mapped through
 * CustomException.handleException, and each reply is then unwrapped to its result or turned into
 * an ApiException.
 */
package com.obtador.calendertool.net.response;

import com.obtador.calendertool.net.Exception.ApiException;
import com.obtador.calendertool.net.Exception.CustomException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * 取出Response中的数据：失败的Response和请求错误都变为ApiException
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        // onErrorResumeNext comes before flatMap, so it maps only upstream errors; the
        // ApiException built below reaches the subscriber unchanged.
        return upstream -> upstream
                .onErrorResumeNext((Throwable throwable) -> Observable.error(CustomException.handleException(throwable)))
                .flatMap(response -> response.isSuccess()
                        ? Observable.just(response.getResult())
                        : Observable.error(new ApiException(response.getError_code(), response.getReason())));
    }
}
