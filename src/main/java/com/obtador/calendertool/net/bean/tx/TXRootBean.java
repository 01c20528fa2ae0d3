/*
 * Read-only wrapper: msg has no getter, and getNewslist may return null, so check getCode first.
 */
package com.obtador.calendertool.net.bean.tx;

import java.util.List;

/**
 * 天行接口返回的外层：code为200时newslist即数据，否则msg说明原因且没有newslist
 */
public class TXRootBean<T> {
    private int code;
    private String msg;
    private List<T> newslist;

    public int getCode() {
        return code;
    }

    public List<T> getNewslist() {
        return newslist;
    }
}
