/*
 * Shows a tool launcher made of two four-column grids. The upper grid holds the tools returned by
 * the DAO's getAddData and can be reordered by dragging. The lower grid holds the tools from
 * getNotAddData, and the view with id more is hidden when that list is empty. getData loads both
 * lists on the io scheduler and delivers them on the main thread, and every database subscription
 * goes into one CompositeDisposable that onDestroy disposes. A tap in either grid goes to skip,
 * which maps the tool's name to an activity; the camera wallpaper entry first passes through
 * ToolsBoxActivityPermissionsDispatcher.
 */
package com.obtador.calendertool.ui.activity.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.ui.LibBaseActivity;

import com.obtador.calendertool.R;
import com.obtador.calendertool.common.grid.DividerGridItemDecoration;
import com.obtador.calendertool.common.grid.ToolGridAdapter;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.ui.activity.Rubbish.RubbishActivity;
import com.obtador.calendertool.ui.activity.audio.AudioPreviewActivity;
import com.obtador.calendertool.ui.activity.jiakaotiku.JktkActivity;
import com.obtador.calendertool.ui.activity.tool.Card.NumberActivity;
import com.obtador.calendertool.ui.activity.tool.Choose.ChooseProblemActivity;
import com.obtador.calendertool.ui.activity.tool.Torch.TorchActivity;
import com.obtador.calendertool.ui.activity.tool.compass.CompassActivity;
import com.obtador.calendertool.ui.activity.tool.image.ColorPickerActivity;
import com.obtador.calendertool.ui.activity.tool.image.DragItemTouchHelperCallBack;
import com.obtador.calendertool.ui.activity.tool.image.ImageSpliceActivity;
import com.obtador.calendertool.ui.activity.tool.ruler.RulerActivity;
import com.obtador.calendertool.ui.activity.wallper.ArgonWallpaperActivity;
import com.obtador.calendertool.wallpaper.service.CameraWallpaperService;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

public class ToolsBoxActivity extends LibBaseActivity {
    private static final String TAG = "ToolsBoxActivity";


    private ToolGridAdapter toolGridAdapter;
    private ToolGridAdapter toolGridAdapterAdd;
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_box);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Created before the drag callback and getData, because both add subscriptions to it.
        mDisposable = new CompositeDisposable();
        RecyclerView rvToolsLike = findViewById(R.id.rv_tools_like);
        RecyclerView rvTools = findViewById(R.id.rv_tools);


        rvToolsLike.setLayoutManager(new GridLayoutManager(this, 4));
        rvTools.setLayoutManager(new GridLayoutManager(this, 4));
        // One decoration instance is shared by both grids.
        DividerGridItemDecoration itemDecoration = new DividerGridItemDecoration(this);
        rvToolsLike.addItemDecoration(itemDecoration);
        rvTools.addItemDecoration(itemDecoration);


        toolGridAdapterAdd = new ToolGridAdapter(this);
        toolGridAdapter = new ToolGridAdapter(this);
        rvToolsLike.setAdapter(toolGridAdapterAdd);
        rvTools.setAdapter(toolGridAdapter);


        toolGridAdapterAdd.setOnItemClick(this::skip);
        // The callback wraps only the upper adapter and is attached only to rvToolsLike, so only
        // the added tools can be dragged.
        dragItemTouchHelperCallBack = new DragItemTouchHelperCallBack<>(toolGridAdapterAdd);
        // After a drag, store the new order of the added tools
        dragItemTouchHelperCallBack.setOnItemChange((fromPosition, toPosition) -> {
            // Renumbers every item by its current adapter position: after a drag, the items at
            // positions 0, 1 and 2 get order 0, 1 and 2. The whole list is written back, not just
            // the two moved entries.
            List<ToolsBean> datas = toolGridAdapterAdd.getData();
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setOrder(i);
            }
            // The write runs on the io scheduler. Success does nothing and errors are only logged,
            // so the grid keeps its dragged order even if the write fails.
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao()
                    .insert(datas)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                    }, throwable -> Log.e(TAG, "initToolDb: ", throwable)));
        });
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragItemTouchHelperCallBack);
        touchHelper.attachToRecyclerView(rvToolsLike);
        toolGridAdapter.setOnItemClick(this::skip);

        // Runs last because its callbacks use both adapters and dragItemTouchHelperCallBack, which
        // must already be assigned.
        getData();
    }


    /**
     * Matches the exact display name stored in ToolsBean. A name that matches no case falls to
     * default and the tap does nothing. The one case that calls the dispatcher reaches
     * startWallpaper only once camera permission is held.
     */
    private void skip(ToolsBean toolsBean) {
        switch (toolsBean.getName()) {
            case "倒数日":
                startActivity(new Intent(ToolsBoxActivity.this, DaysActivity.class));
                break;
            case "指南针":
                startActivity(new Intent(ToolsBoxActivity.this, CompassActivity.class));
                break;
            case "视频转音频":
                startActivity(new Intent(ToolsBoxActivity.this, AudioPreviewActivity.class));
                break;
            case "跑马灯":
                startActivity(new Intent(ToolsBoxActivity.this, RaceLampActivity.class));
                break;
            case "直尺":
                startActivity(new Intent(ToolsBoxActivity.this, RulerActivity.class));
                break;
            case "名片":
                startActivity(new Intent(ToolsBoxActivity.this, NumberActivity.class));

                break;
            case "选择困难":
                startActivity(new Intent(ToolsBoxActivity.this, ChooseProblemActivity.class));

                break;
            case "垃圾分类":
                startActivity(new Intent(ToolsBoxActivity.this, RubbishActivity.class));
                break;
            case "图片拼接":
                startActivity(new Intent(ToolsBoxActivity.this, ImageSpliceActivity.class));
                break;
            case "拾色器":
                startActivity(new Intent(ToolsBoxActivity.this, ColorPickerActivity.class));
                break;
            case "闪光灯":
                startActivity(new Intent(ToolsBoxActivity.this, TorchActivity.class));
                break;
            case "透明屏幕":
                ToolsBoxActivityPermissionsDispatcher.startWallpaperWithPermissionCheck(this);
                break;
            case "氢壁纸":
                startActivity(new Intent(ToolsBoxActivity.this, ArgonWallpaperActivity.class));
                break;
            case "驾考题库":
                startActivity(new Intent(ToolsBoxActivity.this, JktkActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Opens the system live wallpaper change screen with CameraWallpaperService named as the
     * component to apply. The dispatcher calls this only after the camera permission check passes.
     */
    void startWallpaper() {
        Intent pickWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        pickWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(getApplication(), CameraWallpaperService.class));
        startActivity(pickWallpaper);
    }

    /**
     * The dispatcher calls this when a rationale should be shown. proceed asks the system for the
     * permission again, and cancel leads to onCameraDenied through the request object.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage("使用此功能需要使用相机权限，下一步将继续请求权限")
                .setPositiveButton("下一步", (dialog, which) -> request.proceed())
                .setNegativeButton("取消", (dialog, which) -> request.cancel())
                .show();
    }

    void onCameraDenied() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    void onCameraNeverAskAgain() {
        Toast.makeText(this, R.string.permission_camera_never_askagain, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result on is what lets a camera grant start the wallpaper. Without it, the
        // request with code 1 would get no response.
        ToolsBoxActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Assigned in onCreate. getData gives it the same list instance as the upper adapter, so drag
     * moves act on the list the adapter shows.
     */
    private DragItemTouchHelperCallBack<ToolsBean, ToolGridAdapter> dragItemTouchHelperCallBack;

    private void getData() {

        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao()
                .getAddData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toolsBeans -> {
                    // An empty result leaves the upper adapter and the drag callback with whatever
                    // data they already held.
                    if (toolsBeans.size() > 0) {
                        dragItemTouchHelperCallBack.setDatas(toolsBeans);
                        toolGridAdapterAdd.setData(toolsBeans);
                    }
                }, throwable -> Log.e(TAG, "initToolDb: ", throwable)));

        // Looked up once, so the subscriber lambda below captures the view.
        View moreView = findViewById(R.id.more);

        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao()
                .getNotAddData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toolsBeans -> {
                    // The more view is visible only when at least one not-added tool exists.
                    if (toolsBeans.size() > 0) {
                        moreView.setVisibility(View.VISIBLE);
                        toolGridAdapter.setData(toolsBeans);
                    } else {
                        moreView.setVisibility(View.GONE);
                    }
                }, throwable -> Log.e(TAG, "initToolDb: ", throwable)));


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.reset) {
            new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                    .setTopColorRes(R.color.indigo)
                    .setIcon(R.drawable.ic_reset)
                    .setTitle("确定要恢复默认设置吗？")
                    .setPositiveButton("确定", v -> {
                                // Deletes every tool row off the main thread. The completion
                                // callback is empty, so this code does not reload either grid.
                                mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao()
                                        .deleteAll()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(() -> {
                                        }, throwable -> Log.e(TAG, "getIncome", throwable)));
                            }
                    )
                    .setNegativeButton("取消", null)
                    .show();
            // Returns true for the reset item as soon as the dialog is shown, whichever button the
            // user later presses.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_host, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending database work, so no subscriber touches the views of a destroyed
        // activity.
        mDisposable.dispose();
    }


    @Override
    public Activity getInstance() {
        return this;
    }
}
