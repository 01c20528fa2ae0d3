/*
 * Four string fields with plain getters and setters. e_id and id both start as "default" rather
 * than null and keep that value until their setters run.
 */
package com.obtador.calendertool.net.bean;

/**
 * A picture of an LSBeanV2 detail, stored under its detail's e_id.
 */
public class LSPicUrlBean {
    private String e_id = "default";
    private String id = "default";
    private String pic_title;
    private String url;

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public String getE_id() {
        return e_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPic_title(String pic_title) {
        this.pic_title = pic_title;
    }

    public String getPic_title() {
        return pic_title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
