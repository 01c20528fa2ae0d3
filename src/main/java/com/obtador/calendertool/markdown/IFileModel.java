/*
 * Converts between File and GroupBean, either directly or as RxJava Observables that emit the
 * converted value.
 */
package com.obtador.calendertool.markdown;

import io.reactivex.Observable;

import java.io.File;

public interface IFileModel {

    Observable<GroupBean> getFileBeanObservable(File file);

    Observable<File> getFileObservable(GroupBean groupBean);

    GroupBean getFile(File file, String name);

    File getFile(GroupBean groupBean);
}
