/*
 * Plain mutable holder for one file attached to a note: string identifiers, local and remote
 * paths, type, size, name, pixel dimensions, duration, a use flag and a previous name.
 * NoteAttacheFile builds its own copy from one of these in a constructor and creates a fresh one
 * in toEntityNoteFile. Each field here has a matching field there except oldFileName.
 */
package com.obtador.calendertool.ui.args;

public class EntityNoteFile {
    /**
     * 默认ID
     */
    private String id_ = "default";

    /**
     * Returns "default" until setId_ is called, and NoteAttacheFile copies that value when it is
     * built from an entity whose id was never set.
     */
    public String getId_() {
        return id_;
    }

    /**
     * Accepts null. toEntityNoteFile passes the attachment's id_, which is null for an attachment
     * made with the no-argument constructor, and that replaces the default.
     */
    public void setId_(String id_) {
        this.id_ = id_;
    }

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
     * 文件时长
     */
    private int duration_;

    /**
     * 文件是否被使用
     */

    private int use_;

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

    public int getDuration_() {
        return duration_;
    }

    public void setDuration_(int duration_) {
        this.duration_ = duration_;
    }

    /**
     * Stored as a plain int and left at 0 until set; no range is checked here.
     */
    public int getUse_() {
        return use_;
    }

    public void setUse_(int use_) {
        this.use_ = use_;
    }

    /**
     * Filled by NoteAttacheFile.toEntityNoteFile from the attachment's file_name_. The
     * NoteAttacheFile constructor that takes an entity does not read it back.
     */
    private String oldFileName;

    public String getOldFileName()
    {
        return oldFileName;
    }


    public void setOldFileName(String oldFileName)
    {
        this.oldFileName = oldFileName;
    }

}
