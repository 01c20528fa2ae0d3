/*
 * Stores one work-log entry as a Room row keyed by id_, with an owner account id, a type code,
 * three double quantities, text fields and sync bookkeeping, and lets it travel between components
 * as a Parcelable. Room loads rows through the no-argument constructor and the setters. The Parcel
 * constructor and writeToParcel copy all 15 fields in the same fixed order. modified_ and call_
 * are left out of the table, so their values survive only a trip through a Parcel.
 */
package com.obtador.calendertool.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class EntityWorkLog implements Parcelable {
    @NonNull
    @PrimaryKey
    private String id_ = "default"; //the unique id
    private String account_id_;
    private int type_;
    /**
     * amount_, unit_price_ and number_ are doubles, so decimal values can carry binary rounding
     * error when they are stored and read back.
     */
    private double amount_;
    private double unit_price_;
    private double number_;
    private String con_type_;
    private String time_;
    private String remark_;
    private String create_at_;
    private String edit_at_;
    @Ignore
    private long modified_;// this is the modified timestamp
    @Ignore
    private int call_; //当前本地为第几次同步操作 sync accumulation sum
    private int sync_;	//记录本地是否完成操作同步，0表示初始未同步，1是从其他机器同步过来不用再上传了，2表示已经被修改，需要传回服务器
    private long anchor_;

    /**
     * Room uses this constructor when loading rows.
     */
    public EntityWorkLog(){
        this.id_ = "default";
    }

    /**
     * The read order must match writeToParcel: two strings, the int type_, three doubles, five
     * strings, then sync_, anchor_, modified_ and call_. Any mismatch shifts every value after it.
     */
    protected EntityWorkLog(Parcel in) {
        id_ = in.readString();
        account_id_ = in.readString();
        type_ = in.readInt();
        amount_ = in.readDouble();
        unit_price_ = in.readDouble();
        number_ = in.readDouble();
        con_type_ = in.readString();
        time_ = in.readString();
        remark_ = in.readString();
        create_at_ = in.readString();
        edit_at_ = in.readString();
        sync_ = in.readInt();
        anchor_ = in.readLong();
        modified_ = in.readLong();
        call_ = in.readInt();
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

    public int getType_() {
        return type_;
    }

    public void setType_(int type_) {
        this.type_ = type_;
    }

    public double getAmount_() {
        return amount_;
    }

    public void setAmount_(double amount_) {
        this.amount_ = amount_;
    }

    public double getUnit_price_() {
        return unit_price_;
    }

    public void setUnit_price_(double unit_price_) {
        this.unit_price_ = unit_price_;
    }

    public double getNumber_() {
        return number_;
    }

    public void setNumber_(double number_) {
        this.number_ = number_;
    }

    public String getCon_type_() {
        return con_type_;
    }

    public void setCon_type_(String con_type_) {
        this.con_type_ = con_type_;
    }

    public String getTime_() {
        return time_;
    }

    public void setTime_(String time_) {
        this.time_ = time_;
    }

    public String getRemark_() {
        return remark_;
    }

    public void setRemark_(String remark_) {
        this.remark_ = remark_;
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

    /**
     * The platform calls createFromParcel to rebuild an entry and newArray to size a typed array.
     */
    public static final Creator<EntityWorkLog> CREATOR = new Creator<EntityWorkLog>() {
        @Override
        public EntityWorkLog createFromParcel(Parcel in) {
            return new EntityWorkLog(in);
        }

        @Override
        public EntityWorkLog[] newArray(int size) {
            return new EntityWorkLog[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is never read. The two ignored fields are written here too, which lets
     * them cross a Parcel even though they never reach the database.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_);
        dest.writeString(account_id_);
        dest.writeInt(type_);
        dest.writeDouble(amount_);
        dest.writeDouble(unit_price_);
        dest.writeDouble(number_);
        dest.writeString(con_type_);
        dest.writeString(time_);
        dest.writeString(remark_);
        dest.writeString(create_at_);
        dest.writeString(edit_at_);
        dest.writeInt(sync_);
        dest.writeLong(anchor_);
        dest.writeLong(modified_);
        dest.writeInt(call_);
    }
}
