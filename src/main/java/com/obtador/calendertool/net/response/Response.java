/*
 * isSuccess only compares error_code with 0. A reply without error_code leaves the int at its
 * default 0, which also counts as success.
 */
package com.obtador.calendertool.net.response;

/**
 * 接口返回的外层：error_code为0时result即数据，否则reason说明原因
 */
public class Response<T> {
    private int error_code;
    private String reason;
    private T result;

    public boolean isSuccess() {
        return error_code == 0;
    }

    public int getError_code() {
        return error_code;
    }

    public String getReason() {
        return reason;
    }

    public T getResult() {
        return result;
    }
}
