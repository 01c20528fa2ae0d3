/*
 * Renders Markdown as a preview page: onCreateView builds a CustomWebView, fills it from the title
 * and content arguments and subscribes to RxEventBus. Each type 3 event then refills the page from
 * every EditorFragment in the same fragment manager. show and getBitmap both use mWebView, so they
 * work only between onCreateView and onDestroyView.
 */
package com.obtador.calendertool.markdown;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import org.commonmark.Extension;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * 预览页：把Markdown渲染成HTML显示在CustomWebView中；收到RxEvent 3时按编辑页当前内容重新渲染
 */
public class EditorMarkdownFragment extends Fragment {
    /**
     * 快捷栏能插入的表格与删除线
     */
    private static final List<Extension> EXTENSIONS = Arrays.asList(TablesExtension.create(), StrikethroughExtension.create());
    /**
     * Argument keys written by getInstance(title, content) and read back in onCreateView, where a
     * missing key falls back to an empty string.
     */
    private static final String TITLE = "title";
    private static final String CONTENT = "content";

    private CustomWebView mWebView;
    private Disposable mDisposable;

    /**
     * With no arguments the preview starts as an empty heading and body, and stays so until the
     * next type 3 event.
     */
    public static EditorMarkdownFragment getInstance() {
        return new EditorMarkdownFragment();
    }

    public static EditorMarkdownFragment getInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(CONTENT, content);
        EditorMarkdownFragment fragment = new EditorMarkdownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mWebView = new CustomWebView(requireContext());
        mWebView.getSettings().setAllowFileAccess(true);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        show(args.getString(TITLE, ""), args.getString(CONTENT, ""));
        mDisposable = RxEventBus.getInstance().toObservable()
                .filter(rxEvent -> rxEvent.getType() == 3)
                .subscribe(rxEvent -> {
                    // If more than one EditorFragment is present, each show call replaces the
                    // page, so the last one in the list is what stays visible.
                    for (Fragment fragment : getParentFragmentManager().getFragments()) {
                        if (fragment instanceof EditorFragment) {
                            EditorFragment editor = (EditorFragment) fragment;
                            show(editor.getTitle(), editor.getContent());
                        }
                    }
                });
        return mWebView;
    }

    /**
     * 标题作为一级标题（按文字转义），正文按Markdown渲染
     */
    private void show(String title, String markdown) {
        // The title is escaped rather than parsed, so a title a<b shows as literal text; parser
        // and renderer get the same extensions so tables and strikethrough are both recognised and
        // written out.
        String html = "<h1>" + TextUtils.htmlEncode(title) + "</h1>"
                + HtmlRenderer.builder().extensions(EXTENSIONS).build()
                .render(Parser.builder().extensions(EXTENSIONS).build().parse(markdown));
        mWebView.loadDataWithBaseURL("file:///", html, "text/html", "utf-8", null);
    }

    /**
     * 预览页当前的画面
     */
    public Bitmap getBitmap() {
        // createBitmap rejects a zero size, so before layout the view's 0 by 0 size becomes a 1 by
        // 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mWebView.getWidth()), Math.max(1, mWebView.getHeight()), Bitmap.Config.ARGB_8888);
        mWebView.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the subscription made in onCreateView, so a destroyed view stops being re-rendered
        // and a recreated view does not end up with two subscribers.
        mDisposable.dispose();
    }
}
