/*
 * Maps any throwable from a network call to an ApiException that carries one of the numeric codes
 * below plus the throwable's own message. Gson, org.json and Android parse failures become
 * PARSE_ERROR. Connection refusals, unknown hosts and socket timeouts become NETWORK_ERROR.
 * Anything else becomes UNKNOWN.
 */
package com.obtador.calendertool.net.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Description 通用异常异常处理类
 */
public class CustomException {

    public static final int PARSE_ERROR    = 1001;
    public static final int NETWORK_ERROR  = 1002;
    public static final int HTTP_ERROR     = 1003;
    public static final int UNKNOWN        = 1000;

    /**
     * e must be non-null, because every branch calls e.getMessage(). A null message is passed on
     * as it is.
     */
    public static ApiException handleException(Throwable e) {
        if ((e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException)) {
            return new ApiException(PARSE_ERROR, e.getMessage());
        } else if (e instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException(NETWORK_ERROR, e.getMessage());
        }  else {
            return new ApiException(UNKNOWN, e.getMessage());
        }
    }


}
