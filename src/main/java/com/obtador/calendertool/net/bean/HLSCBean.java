/*
 * Holds one entry of the data that Request.getHLSC returns as a list: an id and six string fields,
 * each with a getter and setter and no other logic.
 */
package com.obtador.calendertool.net.bean;

public class HLSCBean {

    /**
     * id starts as "default" instead of null. Gson builds the object through the implicit no-arg
     * constructor, so a response without an id key leaves this value in place.
     */
    private String id = "default";
    private String date;
    private String yangli;
    private String hours;
    private String des;
    private String yi;
    private String ji;

    public String getId() { return this.id; }

    public void setId(String id) { this.id = id; }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setYangli(String yangli) {
        this.yangli = yangli;
    }

    public String getYangli() {
        return yangli;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getHours() {
        return hours;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public void setYi(String yi) {
        this.yi = yi;
    }

    public String getYi() {
        return yi;
    }

    public void setJi(String ji) {
        this.ji = ji;
    }

    public String getJi() {
        return ji;
    }

}
