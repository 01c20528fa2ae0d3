/*
 * Plain string holder with an id and nine further text fields, each exposed through a getter and
 * setter pair. No method reads or checks one field against another, so any field may be null
 * independently.
 */
package com.obtador.calendertool.net.bean;

public class XZPDBean {

    /**
     * id starts as "default" because of this initializer. Gson runs the implicit no-arg
     * constructor, so a response that lacks an id keeps this value.
     */
    private String id = "default";

    /**
     * Like every field below, men has no initializer and stays null until it is set or parsed.
     */
    private String men;
    private String women;
    private String zhishu;
    private String bizhong;
    private String xiangyue;
    private String tcdj;
    private String jieguo;
    private String lianai;
    private String zhuyi;

    public String getId() { return this.id; }

    public void setId(String id) { this.id = id; }

    public void setMen(String men) {
        this.men = men;
    }

    public String getMen() {
        return men;
    }

    public void setWomen(String women) {
        this.women = women;
    }

    public String getWomen() {
        return women;
    }

    public void setZhishu(String zhishu) {
        this.zhishu = zhishu;
    }

    public String getZhishu() {
        return zhishu;
    }

    public void setBizhong(String bizhong) {
        this.bizhong = bizhong;
    }

    public String getBizhong() {
        return bizhong;
    }

    public void setXiangyue(String xiangyue) {
        this.xiangyue = xiangyue;
    }

    public String getXiangyue() {
        return xiangyue;
    }

    public void setTcdj(String tcdj) {
        this.tcdj = tcdj;
    }

    public String getTcdj() {
        return tcdj;
    }

    public void setJieguo(String jieguo) {
        this.jieguo = jieguo;
    }

    public String getJieguo() {
        return jieguo;
    }

    public void setLianai(String lianai) {
        this.lianai = lianai;
    }

    public String getLianai() {
        return lianai;
    }

    public void setZhuyi(String zhuyi) {
        this.zhuyi = zhuyi;
    }

    public String getZhuyi() {
        return zhuyi;
    }

}
