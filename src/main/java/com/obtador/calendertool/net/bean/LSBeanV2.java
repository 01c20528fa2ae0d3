/*
 * Carries the detail of one today-in-history event, which Request.getLSDetail returns as a list.
 * It holds title, content and picture fields plus a list of LSPicUrlBean, with no logic beyond
 * getters and setters.
 */
package com.obtador.calendertool.net.bean;

import java.util.List;

public class LSBeanV2 {

    /**
     * Defaults to "default" so that getE_id never returns null when the parsed JSON has no e_id.
     */
    private String e_id = "default";
    private String title;
    private String pic;
    /**
     * As a primitive int, picNo reads 0 when the key is absent.
     */
    private int picNo;
    private String content;

    private List<LSPicUrlBean> picUrl;

    public void setE_id(String e_id) {
        this.e_id = e_id;
    }

    public String getE_id() {
        return e_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic() {
        return pic;
    }

    public void setPicNo(int picNo) {
        this.picNo = picNo;
    }

    public int getPicNo() {
        return picNo;
    }

    public List<LSPicUrlBean> getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(List<LSPicUrlBean> picUrl) {
        this.picUrl = picUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
