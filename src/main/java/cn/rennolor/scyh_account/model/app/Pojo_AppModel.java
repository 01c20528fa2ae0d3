/*
 * Four string fields with getters only, so an instance made with new, as ScyhAccountLib creates
 * it, returns null from each getter.
 */
package cn.rennolor.scyh_account.model.app;

/**
 * 应用信息：客服与分享配置
 */
public class Pojo_AppModel {
    private String kefu_name_;
    private String kefu_code_;
    private String telephone_;
    private String json_share_;

    public String getKefu_name_() {
        return kefu_name_;
    }

    public String getKefu_code_() {
        return kefu_code_;
    }

    public String getTelephone_() {
        return telephone_;
    }

    public String getJson_share_() {
        return json_share_;
    }
}
