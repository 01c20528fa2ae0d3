package cn.rennolor.scyh_account;

/**
 * 账号模块入口：应用ID与登录状态
 */
public class ScyhAccountLib {
    private static final ScyhAccountLib INSTANCE = new ScyhAccountLib();
    private String appId;

    public static ScyhAccountLib getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 当前登录账号的ID，未登录时为null
     */
    public String getLoginAccountId() {
        return null;
    }
}
