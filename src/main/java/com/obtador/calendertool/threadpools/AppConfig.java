/*
 * Holds the request codes as an enum; value, also returned by getValue, is the int passed to
 * startActivityForResult: 23 or 24.
 */
package com.obtador.calendertool.threadpools;

/**
 * 应用常量
 */
public class AppConfig {

    /**
     * startActivityForResult 的请求码
     */
    public enum RequestCodeForActivityResult {
        SELECTED_REQUEST_CODE(23),
        TEMP_MARKDOWN(24);

        public final int value;

        RequestCodeForActivityResult(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
