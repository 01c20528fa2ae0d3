/*
 * Represents one quick note as a Room row keyed by id_, holding the title, content and image text,
 * the owning account id and the sync bookkeeping fields. It implements Serializable and has only
 * string and primitive fields, so a whole note can be passed between components in serialized
 * form. Instances have no behaviour beyond reading and writing fields.
 */
package com.obtador.calendertool.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * 封装随手笔记信息
 */
@Entity
public class EntityMarkDown implements Serializable {

    @NonNull
    @PrimaryKey
    private String id_ = "default";
    private String title; //纯文字 标题
    private String content;
    private String image;
    private String create_at_;
    private String edit_at_;
    private long anchor_;
    /**
     * Links the note to an account only by a plain string id; no foreign key is declared, so
     * nothing checks that the account exists.
     */
    private String account_id_;
    private long modified_;// this is the modified timestamp
    private int call_; //当前本地为第几次同步操作 sync accumulation sum
    private int sync_;	//记录本地是否完成操作同步，0表示初始未同步，1是从其他机器同步过来不用再上传了，2表示已经被修改，需要传回服务器
    /**
     * Every other field stays null or 0, so a fresh note reads sync_ as 0, the not-yet-synced
     * state, until setSync_ changes it.
     */
    public EntityMarkDown(){
        this.id_ = "default";
    }

    @NonNull
    public String getId_() {
        return id_;
    }

    public void setId_(@NonNull String id_) {
        this.id_ = id_;
    }

    public String getAccount_id_() {
        return account_id_;
    }

    public void setAccount_id_(String account_id_) {
        this.account_id_ = account_id_;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public int getSync_() {
        return sync_;
    }

    public void setSync_(int sync_) {
        this.sync_ = sync_;
    }

    public long getAnchor_() {
        return anchor_;
    }

    public void setAnchor_(long anchor_) {
        this.anchor_ = anchor_;
    }

    public long getModified_() {
        return modified_;
    }

    public void setModified_(long modified_) {
        this.modified_ = modified_;
    }

    public int getCall_() {
        return call_;
    }

    public void setCall_(int call_) {
        this.call_ = call_;
    }
}
