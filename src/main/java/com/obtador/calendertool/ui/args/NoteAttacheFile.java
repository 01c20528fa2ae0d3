/*
 * Carries a note attachment's metadata as an Android Parcelable and converts it to and from
 * EntityNoteFile. The Parcel constructor, reached through CREATOR, reads fields in the same
 * sequence that writeToParcel writes them, so any added field must go into both at the same
 * position. The File object for the local path is never written to the parcel; both non-default
 * constructors rebuild it from url_local_. lat and lon exist only here: they travel through the
 * parcel but are not copied to or from EntityNoteFile.
 */
package com.obtador.calendertool.ui.args;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class NoteAttacheFile implements Parcelable {
    /**
     * 默认ID
     */
    private String id_;
    /**
     * note id
     */
    private String note_id_;

    /**
     *  file id
     */
    private String file_id_;

    /**
     * 本地文件路径
     */
    private String url_local_;

    /**
     * 服务器文件路径
     */
    private String url_remore_;

    /**
     * 文件类型
     */
    private String type_;

    /**
     * 文件大小
     */
    private long file_size_;

    /**
     * 文件名称
     */
    private String file_name_;

    /**
     * 文件宽
     */
    private int width_;

    /**
     * 文件高
     */
    private int height_;

    /**
     * 文件是否被使用
     */

    private int use_;

    /**
     * 文件时长
     */
    private int duration_;

    /**
     * 文件对象
     */
    private File file_;

    /**
     * Written and read as the last two longs of the parcel, and left at 0 for attachments built
     * from an EntityNoteFile.
     */
    private long lat;
    private long lon;

    /**
     * Leaves every field at null or 0; file_ stays null, and a later setUrl_local_ does not fill
     * it.
     */
    public NoteAttacheFile() {

    }

    // Read order must match writeToParcel
    public NoteAttacheFile(Parcel parcel) {
        setId_(parcel.readString());
        setNote_id_(parcel.readString());
        setFile_id_(parcel.readString());
        setUrl_local_(parcel.readString());
        setUrl_remore_(parcel.readString());
        setType_(parcel.readString());
        setFile_size_(parcel.readLong());
        setFile_name_(parcel.readString());
        setWidth_(parcel.readInt());
        setHeight_(parcel.readInt());
        setUse_(parcel.readInt());
        setDuration_(parcel.readInt());
        // Building file_ consumes nothing from the parcel, so this call sits between the int and
        // long reads without shifting them. url_local_ must be non-null here, because new
        // File(String) throws NullPointerException on null.
        setFile_(new File(getUrl_local_()));
        setLat(parcel.readLong());
        setLon(parcel.readLong());

    }

    /**
     * Copies every entity field except oldFileName, and lat and lon stay 0. An entity with a null
     * local path makes new File throw NullPointerException.
     */
    public NoteAttacheFile(EntityNoteFile entityNoteFile) {
        this.id_ = entityNoteFile.getId_();
        this.note_id_ = entityNoteFile.getNote_id_();
        this.file_id_ = entityNoteFile.getFile_id_();
        this.url_local_ = entityNoteFile.getUrl_local_();
        this.url_remore_ = entityNoteFile.getUrl_remore_();
        this.type_ = entityNoteFile.getType_();
        this.file_size_ = entityNoteFile.getFile_size_();
        this.file_name_ = entityNoteFile.getFile_name_();
        this.width_ = entityNoteFile.getWidth_();
        this.height_ = entityNoteFile.getHeight_();
        this.use_ = entityNoteFile.getUse_();
        this.duration_ = entityNoteFile.getDuration_();
        this.file_ = new File(entityNoteFile.getUrl_local_());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. Fourteen values are written in a fixed sequence: six strings, a long,
        // a string, four ints, then the two longs for lat and lon.
        dest.writeString(getId_());
        dest.writeString(getNote_id_());
        dest.writeString(getFile_id_());
        dest.writeString(getUrl_local_());
        dest.writeString(getUrl_remore_());
        dest.writeString(getType_());
        dest.writeLong(getFile_size_());
        dest.writeString(getFile_name_());
        dest.writeInt(getWidth_());
        dest.writeInt(getHeight_());
        dest.writeInt(getUse_());
        dest.writeInt(getDuration_());
        dest.writeLong(getLat());
        dest.writeLong(getLon());
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor that needs flagging.
        return 0;
    }

    /**
     * Parcel readers use this to rebuild instances through the Parcel constructor and to allocate
     * arrays; newArray returns an array of nulls of the requested size.
     */
    public static final Creator<NoteAttacheFile> CREATOR = new Creator<NoteAttacheFile>() {
        @Override
        public NoteAttacheFile createFromParcel(Parcel source) {
            return new NoteAttacheFile(source);
        }

        @Override
        public NoteAttacheFile[] newArray(int size) {
            return new NoteAttacheFile[size];
        }
    };

    /**
     * Builds a new entity from the current fields. file_name_ lands in the entity's oldFileName,
     * which leaves the entity's file_name_ null, and file_, lat and lon are not carried over. A
     * null id_ overwrites the entity's default id.
     */
    public EntityNoteFile toEntityNoteFile() {
        EntityNoteFile entityNoteFile = new EntityNoteFile();
        entityNoteFile.setId_(id_);
        entityNoteFile.setNote_id_(note_id_);
        entityNoteFile.setFile_id_(file_id_);
        entityNoteFile.setUrl_local_(url_local_);
        entityNoteFile.setUrl_remore_(url_remore_);
        entityNoteFile.setType_(type_);
        entityNoteFile.setFile_size_(file_size_);
        entityNoteFile.setOldFileName(file_name_);
        entityNoteFile.setWidth_(width_);
        entityNoteFile.setHeight_(height_);
        entityNoteFile.setDuration_(duration_);
        entityNoteFile.setUse_(use_);
        return entityNoteFile;
    }

    public File getFile_() {
        return file_;
    }

    /**
     * Sets the File independently of url_local_; nothing keeps the two in step after construction.
     */
    public void setFile_(File file_) {
        this.file_ = file_;
    }

    public String getId_() {
        return id_;
    }

    public void setId_(String id_) {
        this.id_ = id_;
    }

    public String getNote_id_() {
        return note_id_;
    }

    public void setNote_id_(String note_id_) {
        this.note_id_ = note_id_;
    }

    public String getFile_id_() {
        return file_id_;
    }

    public void setFile_id_(String file_id_) {
        this.file_id_ = file_id_;
    }

    public String getUrl_local_() {
        return url_local_;
    }

    /**
     * Changing the path does not rebuild file_, which still reflects the path seen at
     * construction.
     */
    public void setUrl_local_(String url_local_) {
        this.url_local_ = url_local_;
    }

    public String getUrl_remore_() {
        return url_remore_;
    }

    public void setUrl_remore_(String url_remore_) {
        this.url_remore_ = url_remore_;
    }

    public String getType_() {
        return type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    public long getFile_size_() {
        return file_size_;
    }

    public void setFile_size_(long file_size_) {
        this.file_size_ = file_size_;
    }

    public String getFile_name_() {
        return file_name_;
    }

    public void setFile_name_(String file_name_) {
        this.file_name_ = file_name_;
    }

    public int getWidth_() {
        return width_;
    }

    public void setWidth_(int width_) {
        this.width_ = width_;
    }

    public int getHeight_() {
        return height_;
    }

    public void setHeight_(int height_) {
        this.height_ = height_;
    }

    public int getUse_() {
        return use_;
    }

    public void setUse_(int use_) {
        this.use_ = use_;
    }

    public int getDuration_() {
        return duration_;
    }

    public void setDuration_(int duration_) {
        this.duration_ = duration_;
    }

    public long getLat() {
        return lat;
    }

    public void setLat(long lat) {
        this.lat = lat;
    }

    public long getLon() {
        return lon;
    }

    public void setLon(long lon) {
        this.lon = lon;
    }
}
