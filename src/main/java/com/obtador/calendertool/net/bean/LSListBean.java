/*
 * Four string fields with plain getters and setters. e_id starts as "default" rather than null, so
 * every instance shares that id until setE_id is called.
 */
package com.obtador.calendertool.net.bean;

/**
 * One event of getLSList (history today), cached by its day (month/day) text.
 */
public class LSListBean {
    private String e_id = "default";
    private String day;
    private String date;
    private String title;

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public String getE_id() {
        return e_id;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
