package com.obtador.calendertool.net;

/**
 * 网络请求：各接口的Retrofit客户端
 */
public class NetWorkManager {
    private static final NetWorkManager INSTANCE = new NetWorkManager();

    public static NetWorkManager getInstance() {
        return INSTANCE;
    }

    public void initTX() {
    }

    public void init() {
    }

    public void init1() {
    }

    public void init2() {
    }

    public void init3() {
    }

    public void init3c() {
    }

    public void initXW() {
    }
}
