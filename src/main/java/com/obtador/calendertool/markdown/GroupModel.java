/*
 * Single eagerly created instance that converts between java.io.File and GroupBean, either
 * directly or wrapped in an RxJava Observable. Only the path, directory flag, name and size are
 * carried over.
 */
package com.obtador.calendertool.markdown;

import io.reactivex.Observable;

import java.io.File;

public class GroupModel implements IFileModel {
    private static GroupModel instance = new GroupModel();

    public static GroupModel getInstance() {
        return instance;
    }

    private GroupModel() {

    }

    @Override
    public Observable<GroupBean> getFileBeanObservable(File file) {
        // A null file returns null, not an empty Observable, so callers must check for it.
        if (file == null) return null;
        // The bean is built when this method runs, not when a subscriber arrives, because the
        // argument to just is evaluated first.
        return Observable.just(getFile(file, file.getName()));
    }

    @Override
    public Observable<File> getFileObservable(GroupBean groupBean) {
        if (groupBean == null) return null;
        return Observable.just(getFile(groupBean));
    }

    @Override
    public GroupBean getFile(File file, String name) {
        GroupBean groupBean = new GroupBean();
        groupBean.absPath = file.getAbsolutePath();
        groupBean.isDirectory = file.isDirectory();
        groupBean.name = name;
        if (file.isDirectory()) {
            // Directories get size 0, since File.length is unspecified for them.
            groupBean.size = 0L;
        } else {
            groupBean.size = file.length();
        }
        return groupBean;


    }

    @Override
    public File getFile(GroupBean groupBean) {
        return new File(groupBean.absPath);
    }
}
