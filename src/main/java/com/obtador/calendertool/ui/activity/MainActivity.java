/*
 * Builds the home screen in onCreate: entry inflates a text row for each feature and records its
 * MainUiData and Intent at the same index, and a click looks the Intent up by that index. A null
 * Intent means the camera wallpaper, which goes through MainActivityPermissionsDispatcher. The
 * day's almanac is read from the database or, failing that, fetched and stored, and it arrives as
 * one more row. Every subscription goes into mDisposable and ends in onDestroy.
 */
package com.obtador.calendertool.ui.activity;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.rennolor.scyh_account.ui.LibUserCenterMain;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.bean.LHLBean;
import com.obtador.calendertool.net.response.ResponseTransformer;
import com.obtador.calendertool.net.schedulers.SchedulerProvider;
import com.obtador.calendertool.ui.activity.account.AccountActivity;
import com.obtador.calendertool.ui.activity.jiakaotiku.JktkActivity;
import com.obtador.calendertool.ui.activity.markdown.MarkdownListActivity;
import com.obtador.calendertool.ui.activity.plan.EditPlanActivity;
import com.obtador.calendertool.ui.activity.tool.ToolsBoxActivity;
import com.obtador.calendertool.ui.activity.wallper.ArgonWallpaperActivity;
import com.obtador.calendertool.ui.fragment.home.ItemClick;
import com.obtador.calendertool.ui.fragment.home.MainUiData;
import com.obtador.calendertool.utils.TimeUtil;
import com.obtador.calendertool.wallpaper.service.CameraWallpaperService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * 首页：今天的日期与各功能入口
 */
public class MainActivity extends AppCompatActivity implements ItemClick<MainUiData> {
    /**
     * entries and intents are parallel lists: index i of both belongs to the row added i-th.
     */
    private final List<MainUiData> entries = new ArrayList<>();
    private static final String TAG = "MainActivity";
    private final List<Intent> intents = new ArrayList<>();
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private ViewGroup entryList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the first ten characters of TimeUtil.getStringDate are kept. That text is shown,
        // passed to the notes and plan screens, and used as the almanac key.
        String today = TimeUtil.getStringDate().substring(0, 10);
        ((TextView) findViewById(R.id.tv_today)).setText(today);
        // entry adds rows to entryList, so it must be set before the first entry call.
        entryList = findViewById(R.id.ll_entries);
        entry("工具箱", "实用小工具", new Intent(this, ToolsBoxActivity.class));
        // A null Intent sends this row's click to the camera wallpaper path in onItemClick.
        entry("透明屏幕", "相机动态壁纸", null);
        entry("氢壁纸", "壁纸样式预览", new Intent(this, ArgonWallpaperActivity.class));
        entry("个人中心", "登录、反馈与设置", new Intent(this, LibUserCenterMain.class));
        // describe is null, so the row shows only the title.
        entry("地铁", null, new Intent(this, MetroActivity.class));
        entry("历史上的今天", "今天发生过的大事", new Intent(this, LSListActivity.class));
        // The click listener set by entry is replaced here, so this row's null Intent is never
        // reached; choosing item which passes that solar term's name as NAME.
        entry("二十四节气", "节气的由来、习俗与美食", null).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(R.array.solar_terms, (dialog, which) -> startActivity(new Intent(this, SolarTermsActivity.class)
                        .putExtra("NAME", getResources().getStringArray(R.array.solar_terms)[which])))
                .show());
        entry("驾考题库", "驾照考试题目练习", new Intent(this, JktkActivity.class));
        entry("随手笔记", "Markdown笔记", new Intent(this, MarkdownListActivity.class).putExtra("DATE", today));
        entry("计划", "今天的计划与日历提醒", new Intent(this, EditPlanActivity.class)
                .putExtra("edit", false).putExtra("date", today));
        entry("记账", "收支明细与统计", new Intent(this, AccountActivity.class));
        // Runs last and asynchronously, so the almanac row is appended after all fixed rows.
        getLHL(today);
    }

    /**
     * 今日黄历：先读本地，没有再从网络获取并缓存，得到后添加入口，点击打开HLDetailsActivity
     */
    private void getLHL(String date) {
        // The database query runs on io, and its result returns on the main thread, where rows are
        // added.
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lhlEntityDao().getData(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lhlBeans -> {
                    // Only the first stored bean is used; an empty result falls through to the
                    // network request.
                    if (lhlBeans.size() > 0) {
                        showLHL(lhlBeans.get(0));
                    } else {
                        // ResponseTransformer turns a failed reply into an error; any error is
                        // only logged, so no almanac row appears.
                        mDisposable.add(NetWorkManager.getRequest().getLHL(date, "YOUR_API_KEY")
                                .compose(ResponseTransformer.handleResult())
                                .compose(SchedulerProvider.getInstance().applySchedulers())
                                .subscribe(lhlBean -> {
                                    // date is set before storing, so the saved row matches the key
                                    // that the database query at startup looks for.
                                    lhlBean.setDate(date);
                                    showLHL(lhlBean);
                                    // The insert needs no observeOn because its callbacks only
                                    // log.
                                    mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lhlEntityDao().insert(lhlBean)
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(() -> Log.e(TAG, "saveDataToDb_LHL: 成功"),
                                                    throwable -> Log.e(TAG, "saveDataToDb_LHL: 失败", throwable)));
                                }, throwable -> Log.e(TAG, "getLHL: ", throwable)));
                    }
                }, throwable -> Log.e(TAG, "getLHL: ", throwable)));
    }

    private void showLHL(LHLBean lhlBean) {
        // The row text is yinli, then yi after 宜 and ji after 忌, each on its own line; a null
        // field shows as the word null.
        entry("今日黄历", lhlBean.getYinli() + "\n宜 " + lhlBean.getYi() + "\n忌 " + lhlBean.getJi(),
                new Intent(this, HLDetailsActivity.class).putExtra("data", lhlBean));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending database and network work; anything added to the container after this is
        // disposed at once.
        mDisposable.dispose();
    }

    /**
     * 添加一个入口，点击时打开intent
     */
    private TextView entry(String title, String describe, Intent intent) {
        // type is entries.size() before the add, so it equals the row's index and serves as the
        // position on click.
        MainUiData data = new MainUiData(title, describe, entries.size(), R.mipmap.icon);
        entries.add(data);
        intents.add(intent);
        TextView view = (TextView) getLayoutInflater().inflate(R.layout.item_main, entryList, false);
        view.setText(describe == null ? title : title + "\n" + describe);
        view.setOnClickListener(v -> onItemClick(v, data.getType()));
        entryList.addView(view);
        // Returned so a caller can replace the click listener, as the solar terms row does.
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        onItemClick(view, position, entries.get(position));
    }

    @Override
    public void onItemClick(View view, int position, MainUiData data) {
        // Every row without an Intent takes the camera wallpaper path, which checks camera
        // permission first.
        if (intents.get(position) == null) {
            MainActivityPermissionsDispatcher.startWallpaperWithPermissionCheck(this);
        } else {
            startActivity(intents.get(position));
        }
    }

    /**
     * 打开动态壁纸选择界面并预选CameraWallpaperService，仅在获得相机权限后由dispatcher调用
     */
    void startWallpaper() {
        Intent pickWallpaper = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        // EXTRA_LIVE_WALLPAPER_COMPONENT preselects CameraWallpaperService in the system picker,
        // so the user only has to confirm it.
        pickWallpaper.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(getApplication(), CameraWallpaperService.class));
        startActivity(pickWallpaper);
    }

    void showRationaleForCamera(final PermissionRequest request) {
        // proceed continues the pending permission request, and cancel abandons it.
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
        // Forwarded so the dispatcher sees the grant result and can go on to startWallpaper or to
        // the denial handlers.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
