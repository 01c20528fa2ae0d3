/*
 * Room entity with a no-argument constructor and setters for Room, plus an ignored all-fields
 * constructor for code that builds tools directly; id is the primary key.
 */
package com.obtador.calendertool.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One tool of the tools box. isAdd marks the tools shown among the added ones, in _order.
 */
@Entity
public class ToolsBean {
    @NonNull
    @PrimaryKey
    private String id = "default";
    private String name;
    /**
     * Stored as _order, the column that getAddData sorts by; Integer allows a null order.
     */
    @ColumnInfo(name = "_order")
    private Integer order;
    private String describe;
    private boolean isAdd;

    public ToolsBean() {
    }

    @Ignore
    public ToolsBean(@NonNull String id, String name, Integer order, String describe, boolean isAdd) {
        this.id = id;
        this.name = name;
        this.order = order;
        this.describe = describe;
        this.isAdd = isAdd;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
