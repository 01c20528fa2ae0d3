/*
 * reason has no setter, so getReason returns null until the field is filled reflectively.
 */
package com.obtador.calendertool.net.bean;

/**
 * 驾考题库的一道题，getReason为答案解析
 */
public class Jk {
    private String reason;

    public String getReason() {
        return reason;
    }
}
