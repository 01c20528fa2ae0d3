/*
 * Plain string holder for one day's almanac. MainActivity shows yinli, yi and ji on its home row,
 * and it sets date to the day it asked for, so a stored bean matches the date it is looked up by.
 */
package com.obtador.calendertool.net.bean;

import java.io.Serializable;

/**
 * The day almanac returned by getLHL and cached by date. Passed to HLDetailsActivity as a
 * Serializable extra.
 */
public class LHLBean implements Serializable {
    /**
     * id starts as "default" instead of null, so every bean has that same id until setId is
     * called.
     */
    private String id = "default";
    /**
     * Any field added here must also be Serializable, or passing the bean as an Intent extra will
     * fail.
     */
    private String date;
    private String yangli;
    private String yinli;
    private String wuxing;
    private String chongsha;
    private String baiji;
    private String jishen;
    private String yi;
    private String xiongshen;
    private String ji;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setYangli(String yangli) {
        this.yangli = yangli;
    }

    public String getYangli() {
        return yangli;
    }

    public void setYinli(String yinli) {
        this.yinli = yinli;
    }

    public String getYinli() {
        return yinli;
    }

    public void setWuxing(String wuxing) {
        this.wuxing = wuxing;
    }

    public String getWuxing() {
        return wuxing;
    }

    public void setChongsha(String chongsha) {
        this.chongsha = chongsha;
    }

    public String getChongsha() {
        return chongsha;
    }

    public void setBaiji(String baiji) {
        this.baiji = baiji;
    }

    public String getBaiji() {
        return baiji;
    }

    public void setJishen(String jishen) {
        this.jishen = jishen;
    }

    public String getJishen() {
        return jishen;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getYi() {
        return yi;
    }

    public void setXiongshen(String xiongshen) {
        this.xiongshen = xiongshen;
    }

    public String getXiongshen() {
        return xiongshen;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getJi() {
        return ji;
    }
}
