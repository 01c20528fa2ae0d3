/*
 * Fragment holding the note editor's title and body fields, which are filled from its arguments
 * when its view is created. Reads of the fields are trimmed and passed to the host, which it casts
 * to EditorActivity for every save, close and wait-dialog call. The IEditorFragmentView callbacks
 * are forwarded there unchanged. The fields exist only after onCreateView, so getTitle,
 * getContent, isModify and expandChanged must not be called before it.
 */
package com.obtador.calendertool.markdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtador.calendertool.R;

/**
 * 编辑页：标题与Markdown正文，展开按钮切换EditorActivity的操作栏
 */
public class EditorFragment extends Fragment implements IEditorFragmentView {
    private static final String TITLE = "title";
    private static final String CONTENT = "content";
    private static final String PATH = "path";

    private EditText mTitle;
    private EditText mContent;
    private View mExpand;
    private PerformEditable mPerformEditable;

    /**
     * The values go into the arguments Bundle, so they are restored with the fragment;
     * onCreateView reads title and content back.
     */
    public static EditorFragment getInstance(String title, String content, String path) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        args.putString(PATH, path);
        EditorFragment fragment = new EditorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor, container, false);
        mTitle = view.findViewById(R.id.title);
        mContent = view.findViewById(R.id.content);
        mExpand = view.findViewById(R.id.expand);
        // requireArguments throws if the fragment was created without arguments.
        mTitle.setText(requireArguments().getString(TITLE));
        mContent.setText(requireArguments().getString(CONTENT));
        mPerformEditable = new PerformEditable(mContent);
        mExpand.setOnClickListener(v -> getEditorActivity().getExpandLayout().toggle());
        return view;
    }

    private EditorActivity getEditorActivity() {
        // Any host other than EditorActivity makes this cast throw ClassCastException.
        return (EditorActivity) requireActivity();
    }

    public PerformEditable getPerformEditable() {
        return mPerformEditable;
    }

    public String getTitle() {
        // Trimmed, so "abc  " and "abc" read the same, and isModify reports no change when only
        // spaces were added.
        return mTitle.getText().toString().trim();
    }

    public String getContent() {
        return mContent.getText().toString().trim();
    }

    public void expandChanged(boolean expanded) {
        mExpand.setRotation(expanded ? 180 : 0);
    }

    /**
     * 已有笔记交给checkLaunchMode（有修改时询问是否保存），新笔记直接关闭
     */
    public void onNoSave() {
        if (getEditorActivity().isDataLaunch()) {
            getEditorActivity().checkLaunchMode(getTitle(), getContent());
        } else {
            getEditorActivity().finish();
        }
    }

    /**
     * Always returns true, telling the caller that the back press was handled here.
     */
    public boolean onBackPressed() {
        onNoSave();
        return true;
    }

    /**
     * 先让预览页显示要保存的内容，再由saveAndExit连同预览截图一起保存
     */
    public void saveNoteAndScreenShot() {
        RxEventBus.getInstance().send(new RxEvent(3));
        getEditorActivity().saveAndExit(getTitle(), getContent(), getEditorActivity().getOldMarkdown());
    }

    /**
     * True when either value differs from the trimmed fields; a null title or content throws
     * NullPointerException.
     */
    public boolean isModify(String title, String content) {
        return !title.equals(getTitle()) || !content.equals(getContent());
    }

    @Override
    public void onReadSuccess(String absPath, String result) {
        // Replaces the whole body with the read text; absPath is not used.
        mContent.setText(result);
    }

    @Override
    public void showWait(String msg, boolean isCancel, int type) {
        // The four view callbacks pass their arguments unchanged to the host activity.
        getEditorActivity().showWait(msg, isCancel, type);
    }

    @Override
    public void hideWait(int type) {
        getEditorActivity().hideWait(type);
    }

    @Override
    public void otherSuccess(int type) {
        getEditorActivity().otherSuccess(type);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg, int type) {
        getEditorActivity().onFailure(requestCode, errorMsg, type);
    }
}
