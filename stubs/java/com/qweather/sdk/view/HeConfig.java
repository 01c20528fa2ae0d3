package com.qweather.sdk.view;

/**
 * Stand-in for the QWeather SDK's configuration (not served): the app makes no request through the
 * SDK, so nothing reads the id, key or service and it keeps none of them.
 */
public class HeConfig {
    public static void init(String publicId, String key) {
    }

    public static void switchToBizService() {
    }
}
