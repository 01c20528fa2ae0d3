/*
 * Pairs a numeric code with the message; ResponseTransformer builds one from a failed reply's
 * error_code and reason.
 */
package com.obtador.calendertool.net.Exception;

/**
 * 带错误码的请求异常，码见CustomException
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
