/*
 * Checks that ResponseTransformer.handleResult unwraps a Response whose error_code is 0 into its
 * result. It also checks that a nonzero error_code becomes an ApiException carrying that code,
 * with the reason as its message, and that a ConnectException raised upstream becomes an
 * ApiException with code CustomException.NETWORK_ERROR.
 */
package com.obtador.calendertool.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtador.calendertool.net.Exception.ApiException;
import com.obtador.calendertool.net.Exception.CustomException;
import com.obtador.calendertool.net.response.Response;
import com.obtador.calendertool.net.response.ResponseTransformer;

import io.reactivex.Observable;

import java.net.ConnectException;

import org.junit.Test;

public class ResponseTransformerTest {

    @Test
    public void failedResponsesAndRequestErrorsBecomeApiExceptions() {
        Response<String> ok = new Gson().fromJson("{\"error_code\":0,\"result\":\"day\"}",
                new TypeToken<Response<String>>() {}.getType());
        Observable.just(ok).compose(ResponseTransformer.handleResult()).test().assertValue("day");
        // The failed response carries no result field, so only the reason and code can reach the
        // error.
        Response<String> failed = new Gson().fromJson("{\"error_code\":217701,\"reason\":\"查询不到结果\"}",
                new TypeToken<Response<String>>() {}.getType());
        Observable.just(failed).compose(ResponseTransformer.handleResult()).test()
                .assertError(e -> ((ApiException) e).getCode() == 217701 && e.getMessage().equals("查询不到结果"));
        // The error arrives before any Response exists, so the transformer has to map the thrown
        // exception itself and not read a code from a body.
        Observable.<Response<String>>error(new ConnectException()).compose(ResponseTransformer.handleResult()).test()
                .assertError(e -> ((ApiException) e).getCode() == CustomException.NETWORK_ERROR);
    }
}
