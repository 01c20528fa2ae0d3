/*
 * Mutable node for a file-like entry, with public fields and a child list that lets beans form a
 * tree. Either constructor starts the node with an empty child list. Equality uses name and
 * lastTime, while the hash uses name alone, so name must be set before a bean goes into a
 * hash-based collection.
 */
package com.obtador.calendertool.markdown;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupBean {

    public String name;
    public int id;
    public String groupId;
    public String description;
    public String root_gId;
    public String parentGroupId;
    public boolean isDirectory;
    public String lastTime;
    public long size;
    public int count;
    /**
     * Starts unselected for both constructors.
     */
    public  boolean isSelect=false ;

    /**
     * 与此File关联的儿子
     */
    public List<GroupBean> mChildList;

    /**
     * 新建时不存在儿子
     */
    public GroupBean() {
        // The list is created up front so addChild never meets a null list, unless setmChildList
        // later replaces it with null.
        mChildList = new ArrayList<>();
        isDirectory = false;
    }

   public List<GroupBean> getmChildList() {
       return mChildList;
   }

   public void setmChildList(List<GroupBean> mChildList) {
       this.mChildList = mChildList;
   }

   /**
    * Appends without checking for duplicates and returns this, so calls can be chained, as in
    * root.addChild(a).addChild(b).
    */
   public GroupBean addChild(GroupBean file) {
        mChildList.add(file);
        return this;
    }

    public GroupBean(String name, String absPath, boolean isDirectory, String lastTime, long size) {
        this.name = name;
        this.absPath = absPath;
        this.isDirectory = isDirectory;
        this.lastTime = lastTime;
        this.size = size;
        // This constructor leaves id, groupId, description and the parent ids unset, and count at
        // 0.
        mChildList = new ArrayList<>();
    }

    public String absPath;

    public void setDirectory(boolean directory) {
        isDirectory = directory;
    }

    @Override
    public String toString() {
        // The label reads FileBean, and the text leaves out ids, description, count and children.
        return "FileBean{" +
                "name='" + name + '\'' +
                ", absPath='" + absPath + '\'' +
                ", isDirectory=" + isDirectory +
                ", lastTime=" + lastTime +
                ", size=" + size +
                '}';
    }

    @Override
    public int hashCode() {
        // This stays consistent with equals because equal beans share a name; two beans named "a"
        // with different lastTime values hash alike but are not equal.
        return name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // 如果要求完全相同，要重新equals，相同的内容并非同一地址
        if (o == null) {
            return false;
        } else if (this == o) {
            return true;
        } else if (!(o instanceof GroupBean)) {
            return false;
        } else {
            GroupBean file = (GroupBean) o;
            // name is dereferenced on this side, so it must be non-null, while lastTime goes
            // through Objects.equals, so two null times count as a match.
            return name.equals(file.name) && Objects.equals(lastTime, file.lastTime);
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
