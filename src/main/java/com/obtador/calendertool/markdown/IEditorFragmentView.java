/*
 * Editor fragment view with int call codes and a callback for a finished file read.
 */
package com.obtador.calendertool.markdown;

public interface IEditorFragmentView extends IMvpView{
    int CALL_LOAD_FILE = 1;
    int CALL_NO_SAVE = 2;
    int CALL_SAVE = 3;
    int CALL_EXIT = 4;
    void onReadSuccess(String absPath, String result);

}
