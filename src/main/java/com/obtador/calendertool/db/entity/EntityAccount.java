/*
 * Holds one locally stored user account as a Room entity, one row per instance, keyed by the
 * string id_. The class has no logic of its own: callers fill it through setters, and Room reads
 * and writes each private field as a column through its getter and setter pair. Any new private
 * field therefore needs both accessors before Room can map it.
 */
package com.obtador.calendertool.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class EntityAccount {
    @NonNull
    @PrimaryKey
    private String id_ = "default"; //the unique id
    private String account_;
    private String phone_; //电话号码
    private String email_; //邮箱地址
    private long   anchor_; // content anchor
    private String token_; //token for login/ security update
    private String sign_; //登录标示
    private String password_; //密码
    private String nick_name_; //nick_name
    private String remark_; //remark
    private String avator_; //头像dataurl 格式或base64格式字符串
    /**
     * On a new instance gender_, vip_ and status_ start at 0, the first code listed for each,
     * until they are set.
     */
    private int gender_; //性别(0未定义，1男，2女)
    private int vip_; //0没开通，1只开通服务器备份，2开通本地多云端备份，3无限终身
    private int status_; // 0禁用，1启用
    /**
     * create_at_ and edit_at_ are plain strings; nothing here parses or fills them, so callers
     * decide their format.
     */
    private String create_at_;
    private String edit_at_;

    /**
     * Assigns the same "default" that the field initializer already gives; Room can build a row
     * through this no-argument constructor and then fill each column with the setters.
     */
    public EntityAccount(){
        this.id_ = "default";
    }

    @NonNull
    public String getId_() {
        return id_;
    }

    public void setId_(@NonNull String id_) {
        this.id_ = id_;
    }

    public String getAccount_() {
        return account_;
    }

    public void setAccount_(String account_) {
        this.account_ = account_;
    }

    public String getPassword_() {
        return password_;
    }

    public void setPassword_(String password_) {
        this.password_ = password_;
    }

    public int getGender_() {
        return gender_;
    }

    public void setGender_(int gender_) {
        this.gender_ = gender_;
    }

    public int getVip_() {
        return vip_;
    }

    public void setVip_(int vip_) {
        this.vip_ = vip_;
    }

    public String getAvator_() {
        return avator_;
    }

    public void setAvator_(String avator_) {
        this.avator_ = avator_;
    }

    public String getNick_name_() {
        return nick_name_;
    }

    public void setNick_name_(String nick_name_) {
        this.nick_name_ = nick_name_;
    }

    public String getEmail_() {
        return email_;
    }

    public void setEmail_(String email_) {
        this.email_ = email_;
    }

    public String getRemark_() {
        return remark_;
    }

    public void setRemark_(String remark_) {
        this.remark_ = remark_;
    }

    public int getStatus_() {
        return status_;
    }

    public void setStatus_(int status_) {
        this.status_ = status_;
    }

    public String getCreate_at_() {
        return create_at_;
    }

    public void setCreate_at_(String create_at_) {
        this.create_at_ = create_at_;
    }

    public String getEdit_at_() {
        return edit_at_;
    }

    public void setEdit_at_(String edit_at_) {
        this.edit_at_ = edit_at_;
    }

    public String getPhone_() {
        return phone_;
    }

    public void setPhone_(String phone_) {
        this.phone_ = phone_;
    }

    public String getToken_() {
        return token_;
    }

    public void setToken_(String token_) {
        this.token_ = token_;
    }

    public String getSign_() {
        return sign_;
    }

    public void setSign_(String sign_) {
        this.sign_ = sign_;
    }

    public long getAnchor_() {
        return anchor_;
    }

    public void setAnchor_(long anchor_) {
        this.anchor_ = anchor_;
    }
}
