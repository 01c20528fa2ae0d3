/*
 * Application entry point that sets up the tool database, local storage, weather and network
 * clients at startup. It also gives static access to the application, its context and its
 * resources. onCreate seeds the tools table through initToolDb, which reads the stored tools off
 * the main thread and calls initTools to insert the full set of TOOL_AMOUNT entries when fewer are
 * found. The other overrides hand the debug flag, analytics key, app id and ad ids to
 * ModuleInitApplication. The static helpers read fields that only onCreate assigns, so before it
 * runs they return null or throw.
 */
package com.obtador.calendertool;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import cn.rennolor.module_manage.ModuleInitApplication;

import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.net.NetWorkManager;
import com.qweather.sdk.view.HeConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

public class MyApplication extends ModuleInitApplication {
    public static Context context;
    protected static MyApplication instance;
    private static final String TAG = "MyApplication";
    /**
     * Number of tools initTools creates; its switch has one case for each index from 0 to 11.
     */
    public final static int TOOL_AMOUNT = 12;//工具数量
    private static Resources resource;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        NetWorkManager.getInstance().initTX();
        initToolDb();
        instance = this;
        // context must be assigned before LitePal.initialize, which reads it back through
        // context().
        context = getApplicationContext();

        LitePal.initialize(context());
        // string and color dereference resource, so they fail until this assignment has run.
        resource = context.getResources();

        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID", "YOUR_QWEATHER_KEY");
        HeConfig.switchToBizService();

        NetWorkManager.getInstance().init();
        NetWorkManager.getInstance().init1();
        NetWorkManager.getInstance().init2();
        NetWorkManager.getInstance().init3();
        NetWorkManager.getInstance().init3c();
        NetWorkManager.getInstance().initXW();
    }

    /**
     * 初始化工具
     */
    private void initToolDb() {
        mDisposable.add(
                CalenderToolDatabase.getInstance(this)
                        .toolsDao()
                        .getData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // Seeds only when the table has fewer than 12 rows, for example 0 rows
                            // on first launch; with 12 or more rows nothing is inserted.
                            if (list.size() <= TOOL_AMOUNT - 1) {
                                initTools();
                            }
                        }, throwable -> Log.e(TAG, "initToolDb: ", throwable))
        );
    }

    private void initTools() {
        // Each entry uses its index as both its string id and its numeric field. Indices 0 to 3
        // get true as the last argument, and 4 to 11 get false.
        List<ToolsBean> toolsBeanList = new ArrayList<>();
        for (int i = 0; i < TOOL_AMOUNT; i++)
            switch (i) {
                case 0:
                    toolsBeanList.add(new ToolsBean(i + "", "视频转音频", i, "音视频处理", true));
                    break;
                case 1:
                    toolsBeanList.add(new ToolsBean(i + "", "图片拼接", i, "实用工具", true));
                    break;
                case 2:
                    toolsBeanList.add(new ToolsBean(i + "", "透明屏幕", i, "壁纸", true));
                    break;
                case 3:
                    toolsBeanList.add(new ToolsBean(i + "", "指南针", i, "实用工具", true));
                    break;
                case 4:
                    toolsBeanList.add(new ToolsBean(i + "", "跑马灯", i, "实用工具", false));
                    break;
                case 5:
                    toolsBeanList.add(new ToolsBean(i + "", "选择困难", i, "实用工具", false));
                    break;
                case 6:
                    toolsBeanList.add(new ToolsBean(i + "", "拾色器", i, "实用工具", false));
                    break;
                case 7:
                    toolsBeanList.add(new ToolsBean(i + "", "名片", i, "实用工具", false));
                    break;
                case 8:
                    toolsBeanList.add(new ToolsBean(i + "", "直尺", i, "实用工具", false));
                    break;
                case 9:
                    toolsBeanList.add(new ToolsBean(i + "", "闪光灯", i, "实用工具", false));
                    break;
                case 10:
                    toolsBeanList.add(new ToolsBean(i + "", "垃圾分类", i, "实用工具", false));
                    break;
                case 11:
                    toolsBeanList.add(new ToolsBean(i + "", "倒数日", i, "实用工具", false));
                    break;
            }
        // The insert runs on the io scheduler and reports completion or error to the log on the
        // main thread.
        mDisposable.add(
                CalenderToolDatabase.getInstance(this)
                        .toolsDao()
                        .insert(toolsBeanList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> Log.e(TAG, "initTools: "), throwable -> Log.e(TAG, "initTools: ", throwable))
        );
    }

    @Override
    protected boolean isDebug() {
        return true;
    }

    @Override
    protected Map<String, String> setUMKey() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("UMAppKey", "YOUR_UMENG_APP_KEY");
        return hashMap;
    }

    @Override
    protected String setAppId() {
        return "calendertool";
    }

    @Override
    protected Map<String, String> setAppNameAndAdKey() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("应用名称", getString(R.string.app_name));
        hashMap.put("穿山甲广告ID", "YOUR_PANGLE_APP_ID");
        hashMap.put("穿山甲激励广告ID", "YOUR_PANGLE_REWARD_AD_ID");
        hashMap.put("穿山甲开屏广告ID", "YOUR_PANGLE_SPLASH_AD_ID");
        hashMap.put("穿山甲Banner广告ID", "YOUR_PANGLE_BANNER_AD_ID");
        return hashMap;
    }

    public static String string(int id) {
        return resource.getString(id);
    }

    public static int color(int id) {
        // Passing a null theme resolves the color without theme attributes.
        return resource.getColor(id, null);
    }

    /**
     * Returns the same object as the public context field; both are null before onCreate.
     */
    public static synchronized Context context() {
        return context;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }
}
