/*
 * Room entity for one garbage search result. It is also Serializable, so it can be put into an
 * Intent or Bundle as a whole.
 */
package com.obtador.calendertool.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One garbage classification result, as getRubbish returns it and as it is cached, keyed by name.
 */
@Entity
public class Rubbish implements Serializable {
    @NonNull
    @PrimaryKey
    private String name = "default";
    /**
     * type and aipre are plain ints, stored as integers, and 0 when never set.
     */
    private int type;
    private int aipre;
    private String explain;
    private String contain;
    private String tip;

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAipre() {
        return aipre;
    }

    public void setAipre(int aipre) {
        this.aipre = aipre;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getContain() {
        return contain;
    }

    public void setContain(String contain) {
        this.contain = contain;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
