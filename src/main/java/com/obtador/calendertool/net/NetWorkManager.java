/*
 * Builds one Retrofit client per host and keeps each in a static field. An init method must run
 * before the matching getter, which otherwise returns null. Calling an init method again replaces
 * that client for every caller.
 */
package com.obtador.calendertool.net;

import com.obtador.calendertool.net.request.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：各接口的Retrofit客户端
 */
public class NetWorkManager {
    private static final NetWorkManager INSTANCE = new NetWorkManager();
    /**
     * 设置后替换所有客户端的地址（如 http://127.0.0.1:8080/），运行和测试借此访问本机
     */
    public static final String HOST_PROPERTY = "calendertool.host";

    private static Request request, request1, request2, request3, request3c, requestTX, requestXW;

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    private static Request create(String host) {
        // baseUrl takes the system property when it is set and host otherwise; Retrofit requires
        // it to end in a slash. The Gson converter and the RxJava2 adapter let Request methods
        // return Observables of parsed objects.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(HOST_PROPERTY, host))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Request.class);
    }

    public void initTX() {
        requestTX = create(Request.HOSTTX);
    }

    public void init() {
        request = create(Request.HOST);
    }

    public void init1() {
        request1 = create(Request.HOST1);
    }

    public void init2() {
        request2 = create(Request.HOST2);
    }

    public void init3() {
        request3 = create(Request.HOST3);
    }

    public void init3c() {
        request3c = create(Request.HOST3C);
    }

    public void initXW() {
        requestXW = create(Request.HOSTXW);
    }

    public static Request getRequest() {
        return request;
    }

    public static Request getRequest2() {
        return request2;
    }

    public static Request getRequest3c() {
        return request3c;
    }

    public static Request getRequestTX() {
        return requestTX;
    }
}
