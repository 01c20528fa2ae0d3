package com.qweather.sdk.view;

/**
 * Stand-in for the QWeather SDK's configuration (not served): it keeps the id, key and service.
 */
public class HeConfig {
    private static String publicId;
    private static String key;
    private static boolean bizService;

    public static void init(String publicId, String key) {
        HeConfig.publicId = publicId;
        HeConfig.key = key;
    }

    public static void switchToBizService() {
        bizService = true;
    }
}
