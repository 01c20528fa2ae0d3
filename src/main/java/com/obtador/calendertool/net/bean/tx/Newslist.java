/*
 * Holds one item of the solar-term data that Request.getSolarTerms returns inside TXRootBean. It
 * has nine string fields, each with a getter and setter and no other logic.
 */
package com.obtador.calendertool.net.bean.tx;

public class Newslist {

    /**
     * No field has an initializer, so each stays null when its key is missing from the parsed
     * JSON.
     */
    private String name;
    private String nameimg;
    /**
     * day is kept as raw text; nothing in this class parses it into a date.
     */
    private String day;
    private String yuanyin;
    private String shiju;
    private String jieshao;
    private String xishu;
    private String meishi;
    private String yiji;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setNameimg(String nameimg) {
        this.nameimg = nameimg;
    }

    public String getNameimg() {
        return nameimg;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setYuanyin(String yuanyin) {
        this.yuanyin = yuanyin;
    }

    public String getYuanyin() {
        return yuanyin;
    }

    public void setShiju(String shiju) {
        this.shiju = shiju;
    }

    public String getShiju() {
        return shiju;
    }

    public void setJieshao(String jieshao) {
        this.jieshao = jieshao;
    }

    public String getJieshao() {
        return jieshao;
    }

    public void setXishu(String xishu) {
        this.xishu = xishu;
    }

    public String getXishu() {
        return xishu;
    }

    public void setMeishi(String meishi) {
        this.meishi = meishi;
    }

    public String getMeishi() {
        return meishi;
    }

    public void setYiji(String yiji) {
        this.yiji = yiji;
    }

    public String getYiji() {
        return yiji;
    }

}
