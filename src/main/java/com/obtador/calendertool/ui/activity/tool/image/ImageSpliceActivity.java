/*
 * Collects up to nine images in a three-column grid and lets the user reorder, replace and delete
 * them before joining them with SpliceImageTask. The menu picker fills one list that both
 * ImageAdapter and the drag callback hold, so drags, deletes and replacements all edit that single
 * list. Tapping an item stores its index and opens a one-image picker whose result replaces that
 * entry. The down button runs the task on the list and shows a wait dialog with progress. On
 * success it has the media scanner index the saved file and clears the grid.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.markdown.CustomWaitDialog;
import com.obtador.calendertool.ui.activity.tool.ToolBaseActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;

public class ImageSpliceActivity extends ToolBaseActivity {
    private static final String TAG = "ImageSpliceActivity";
    private TextView tips;
    private DragItemTouchHelperCallBack<String, ImageAdapter> dragItemTouchHelperCallBack;

    /**
     * Request codes that tell onActivityResult whether a single replacement or a whole new set
     * came back.
     */
    private static final int START_CODE_IMAGE_SELECT = 8;
    private static final int START_CODE_IMAGES_SELECT = 88;
    /**
     * Index of the item being replaced: it is set on tap and read when the single-image result
     * arrives. Because it is static, every instance of this activity shares it.
     */
    private static int position;
    private CustomWaitDialog customWaitDialog;
    private ImageAdapter imageAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tips = findViewById(R.id.tips);
        tips.setText("请点击右上角图标选择至少两张图片进行拼接");

        RecyclerView list = findViewById(R.id.list);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        list.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter();
        imageAdapter.setOnItemClick(new ImageAdapter.OnItemClick() {
            @Override
            public void onItemClick(int i) {
                position = i;
                Matisse.from(ImageSpliceActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(false)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .captureStrategy(new CaptureStrategy(true, "lsb"))
                        .gridExpectedSize(ImageSpliceActivity.this.getResources().getDimensionPixelSize(R.dimen.media_pick))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(1.0f)
                        .imageEngine(new GlideEngine())
                        .forResult(START_CODE_IMAGE_SELECT);
            }
            @Override
            public void onDelete(int i) {
                // With five items, deleting index 1 leaves four, and the range notify below
                // rebinds indices 1 through 3 with their new positions.
                imageAdapter.getListData().remove(i);
                imageAdapter.notifyItemRemoved(i);
                // rebind the following items so their stored positions stay valid
                imageAdapter.notifyItemRangeChanged(i, imageAdapter.getItemCount() - i);
            }
        });
        list.setAdapter(imageAdapter);
        // The callback gets the adapter so it can notify moves; its list is set later, in
        // onActivityResult.
        dragItemTouchHelperCallBack = new DragItemTouchHelperCallBack<>(imageAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemTouchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(list);

        findViewById(R.id.down).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                List<String> imagePaths = imageAdapter.getListData();
                // Splicing needs at least two images; null means nothing has been picked yet.
                if(imagePaths == null || imagePaths.size() < 2)
                {
                    Toast.makeText(ImageSpliceActivity.this,"请先选择至少2张图片",Toast.LENGTH_SHORT).show();
                    return;
                }
                new SpliceImageTask(new SpliceImageTask.TaskCallBack() {
                    @Override
                    public void onInit() {
                        // The dialog is built once and reused on later runs; it cannot be
                        // cancelled, so it stays up until onFinish hides it.
                        if(customWaitDialog ==null) {
                            customWaitDialog = new CustomWaitDialog(ImageSpliceActivity.this);
                            customWaitDialog.message("拼接中...");
                            customWaitDialog.cancelable(false);
                        }
                        customWaitDialog.appear();
                    }
                    @Override
                    public void onUpdate(int finishedCount) {
                        // Shows progress as done/total, for example 2/5 after two of five images,
                        // with the adapter's count as the total.
                        String message = "拼接中..."+"\r\n"+finishedCount+"/"+imageAdapter.getItemCount();
                        customWaitDialog.message(message);
                    }
                    @Override
                    public void onFinish(String savedImagePath) {
                        Log.e(TAG, "onFinish: " );
                        // null: an image could not be read, and nothing was saved.
                        if (savedImagePath == null) {
                            customWaitDialog.vanish();
                            Toast.makeText(ImageSpliceActivity.this,"转换失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Asks the media scanner to index the saved file so that it shows up in
                        // the gallery.
                        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(new File(savedImagePath));
                        scannerIntent.setData(contentUri);
                        sendBroadcast(scannerIntent);
                        customWaitDialog.vanish();
                        Toast.makeText(ImageSpliceActivity.this,"转换完成，保存至相册",Toast.LENGTH_SHORT).show();
                        // Clearing empties the shared list, so a new set must be picked before the
                        // next splice.
                        imageAdapter.clear();
                    }
                }).execute(imagePaths);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.getImage) {
            // Multi-select of up to nine images, returned under START_CODE_IMAGES_SELECT.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .showSingleMediaType(true)
                    .maxSelectable(9)
                    .captureStrategy(new CaptureStrategy(true, "lsb"))
                    .gridExpectedSize(this.getResources().getDimensionPixelSize(R.dimen.media_pick))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(1.0f)
                    .imageEngine(new GlideEngine())
                    .forResult(START_CODE_IMAGES_SELECT);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected int setOptionsMenu() {
        return R.menu.tools_select_image;
    }

    @Override
    protected View setRealContentView(FrameLayout container) {
        return LayoutInflater.from(this).inflate(R.layout.activity_image_splice,null);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the list unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == START_CODE_IMAGES_SELECT) {
                List<String> strings = Matisse.obtainPathResult(data);
                // Both must get the same list, because the drag callback reorders the very list
                // the adapter binds; without setDatas, drags are refused.
                dragItemTouchHelperCallBack.setDatas(strings);
                imageAdapter.setListData(strings);
                tips.setText("您可以长按拖拽排序，点击更换图片哦");
            }else if(requestCode == START_CODE_IMAGE_SELECT){
                // Replaces only the entry at the stored index and redraws that one item.
                String path = Matisse.obtainPathResult(data).get(0);
                if(path !=null){
                    imageAdapter.getListData().set(position,path);
                    imageAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    protected String getToolName() {
        return "图片拼接";
    }

    @Override
    protected Drawable setBackground() {
        return null;
    }
}
