/*
 * Reminder lead times in minutes. For example, ONE_WEEK is 7 × 1440 = 10080 and TWO_DAY is 2 ×
 * 1440 = 2880.
 */
package com.obtador.calendertool.ui.calendar;

public class AdvanceTime {

    public static final int ONE_WEEK = 10080; // 提前一周
    public static final int TWO_DAY = 2880; // 提前两天
    public static final int ONE_DAY = 1440; // 提前1天
    public static final int TWO_HOUR = 60*2; // 提前2小时
    public static final int ONE_HOUR = 60; // 提前1小时
    public static final int THIRTY_MINUTES = 30; // 提前30分钟
    public static final int FIFTEEN_MINUTES = 15; // 提前15分钟
    public static final int FIVE_MINUTES = 5; // 提前5分钟



}
