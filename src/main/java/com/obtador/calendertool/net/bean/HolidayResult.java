/*
 * Wraps HolidayData under a data field. Request.getHolidayData returns it inside a Response.
 */
package com.obtador.calendertool.net.bean;

public class HolidayResult {
    private HolidayData data;

    public void setData(HolidayData data) {
        this.data = data;
    }

    public HolidayData getData() {
        return data;
    }

}
