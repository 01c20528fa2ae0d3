/*
 * Describes one scheduled plan item both as a Room row and as a Parcelable, so the same object can
 * be stored and also passed between Android components. Room builds rows through the 14-argument
 * constructor, because the no-argument one is marked @Ignore. The Parcel constructor and
 * writeToParcel move the same 14 fields in one fixed sequence, which differs from the order the
 * fields are declared in. The platform rebuilds instances through CREATOR, which hands off to the
 * Parcel constructor.
 */
package com.obtador.calendertool.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class EntityPlan implements Parcelable {
    @NonNull
    @PrimaryKey
    private String id_ = "default"; //the unique id
    private String account_id_;
    private String content_;
    private String date_; //格式 yyyy-mm-dd
    private String time_; //格式 h:i 24小时制
    /**
     * A long that is 0 on a new instance; nothing in this class checks it against any calendar.
     */
    private long event_id_; //calendar event id
    private int repeat_; //0从不重复，1每天，2星期，3月，4年
    private int finish_;
    private String create_at_;
    private String edit_at_;
    private long modified_;// this is the modified timestamp
    private int call_; //当前本地为第几次同步操作 sync accumulation sum
    private int sync_;	//记录本地是否完成操作同步，0表示初始未同步，1是从其他机器同步过来不用再上传了，2表示已经被修改，需要传回服务器
    private long anchor_;

     @Ignore
     public EntityPlan(){
         this.id_ = "default";
     }

    /**
     * Reads fields in exactly the order writeToParcel wrote them: seven strings, then event_id_,
     * repeat_, finish_, sync_, anchor_, modified_ and call_. Swapping two reads of the same type
     * would silently exchange their values, and mixing up types would misread every later field.
     */
    protected EntityPlan(Parcel in) {
        id_ = in.readString();
        account_id_ = in.readString();
        content_ = in.readString();
        date_ = in.readString();
        time_ = in.readString();
        create_at_ = in.readString();
        edit_at_ = in.readString();
        event_id_ = in.readLong();
        repeat_ = in.readInt();
        finish_ = in.readInt();
        sync_ = in.readInt();
        anchor_ = in.readLong();
        modified_ = in.readLong();
        call_ = in.readInt();
    }

    /**
     * Room matches each parameter to the column with the same name, so a parameter must keep the
     * name of its field. The argument order here is not the Parcel order, and the two do not need
     * to agree.
     */
    public EntityPlan(String id_, String account_id_, String content_, String date_, String time_, String create_at_, String edit_at_, long event_id_, int repeat_, int finish_, int sync_, long anchor_, long modified_, int call_) {
        this.id_ = id_;
        this.account_id_ = account_id_;
        this.content_ = content_;
        this.date_ = date_;
        this.time_ = time_;
        this.create_at_ = create_at_;
        this.edit_at_ = edit_at_;
        this.event_id_ = event_id_;
        this.repeat_ = repeat_;
        this.finish_ = finish_;
        this.sync_ = sync_;
        this.anchor_ = anchor_;
        this.modified_ = modified_;
        this.call_ = call_;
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

    public String getContent_() {
        return content_;
    }

    public void setContent_(String content_) {
        this.content_ = content_;
    }

    public String getDate_() {
        return date_;
    }

    public void setDate_(String date_) {
        this.date_ = date_;
    }

    public String getTime_() {
        return time_;
    }

    public void setTime_(String time_) {
        this.time_ = time_;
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

    public long getEvent_id_() {
        return event_id_;
    }

    public void setEvent_id_(long event_id_) {
        this.event_id_ = event_id_;
    }

    public int getRepeat_() {
        return repeat_;
    }

    public void setRepeat_(int repeat_) {
        this.repeat_ = repeat_;
    }

    public int getFinish_() {
        return finish_;
    }

    public void setFinish_(int finish_) {
        this.finish_ = finish_;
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

    /**
     * createFromParcel rebuilds one plan, and newArray lets the platform allocate a typed array
     * when a Parcel holds several plans.
     */
    public static final Creator<EntityPlan> CREATOR = new Creator<EntityPlan>() {
        @Override
        public EntityPlan createFromParcel(Parcel in) {
            return new EntityPlan(in);
        }

        @Override
        public EntityPlan[] newArray(int size) {
            return new EntityPlan[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_);
        dest.writeString(account_id_);
        dest.writeString(content_);
        dest.writeString(date_);
        dest.writeString(time_);
        dest.writeString(create_at_);
        dest.writeString(edit_at_);
        dest.writeLong(event_id_);
        dest.writeInt(repeat_);
        dest.writeInt(finish_);
        dest.writeInt(sync_);
        dest.writeLong(anchor_);
        dest.writeLong(modified_);
        dest.writeInt(call_);
    }
}
