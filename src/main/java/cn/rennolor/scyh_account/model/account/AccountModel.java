/*
 * Read-only account data; fastjson fills the private fields directly when ScyhAccountLib parses
 * the login reply, so the class has getters only.
 */
package cn.rennolor.scyh_account.model.account;

/**
 * 登录账号，由服务端返回的JSON解析而来
 */
public class AccountModel {
    private String id;
    private String account;
    private String nickname;
    private String avator;
    private String phone;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvator() {
        return avator;
    }

    public String getPhone() {
        return phone;
    }
}
