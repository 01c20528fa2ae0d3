/*
 * Shows the details of one entry chosen by the "NAME" intent extra, filling a set of text views
 * and two images. onCreate sets up the toolbar and then calls getData, which queries the local
 * database through the DAO. If that query returns rows they are shown; if it returns none,
 * getDataNet requests the same name from the network, shows the result and hands it to
 * saveDataToDB, so a later visit can be served locally. Every subscription runs on the io
 * scheduler, delivers on the main thread and is added to the shared mDisposable, which onDestroy
 * clears.
 */
package com.obtador.calendertool.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.bean.tx.Newslist;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SolarTermsActivity extends AppCompatActivity {

    private static final String TAG = "SolarTermsActivity";
    /**
     * Collects every subscription made here; it is created lazily in getData, and getDataNet and
     * saveDataToDB add to it without a null check, so they depend on getData having run first.
     */
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initStatusBar, because that method looks up the toolbar
        // view in it.
        setContentView(R.layout.activity_solar_terms);
        initStatusBar();
        getData();
    }

    /**
     * With no "NAME" extra nothing is queried, so setDataToView never runs and the root view is
     * never made visible from here.
     */
    private void getData() {
        String name = getIntent().getStringExtra("NAME");
        if (name != null) {
            if (mDisposable == null) {
                mDisposable = new CompositeDisposable();
            }
            // The query runs on the io scheduler and its result is observed on the main thread,
            // which lets the callback update views directly.
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).newslistDao().getData(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    newslists -> {
                        // An empty result means nothing is stored for this name yet, so the
                        // network is used as a fallback; a non-empty result is shown without any
                        // network call.
                        if (newslists.size() > 0) {
                            setDataToView(newslists);
                        } else {
                            getDataNet(name);
                        }
                    },throwable -> {
                        // A failed query is only logged, so unlike an empty result it does not
                        // trigger the network request.
                        Log.e(TAG, "getData: ",throwable );
                    }));
        }
    }

    /**
     * Only a response code of 200 is treated as success; any other code is ignored without
     * logging, and the screen stays unfilled.
     */
    private void getDataNet(String name){
        mDisposable.add(NetWorkManager.getRequestTX().getSolarTerms("YOUR_API_KEY", name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(txRootBean -> {
            if (txRootBean.getCode() == 200){
                List<Newslist> list =  txRootBean.getNewslist();
                // The data is shown before the save starts, so the display does not wait for the
                // database write.
                setDataToView(list);
                // Storing the fetched list means the next getData call for this name finds rows
                // locally and skips the network.
                saveDataToDB(list);
            }
        },throwable -> {
            Log.e(TAG, "getData: ", throwable);
        }));
    }

    private void saveDataToDB(List<Newslist> list){
        // The insert runs off the main thread; its success or failure is only logged and has no
        // effect on what is displayed.
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).newslistDao().insert(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ()->{
                    Log.e(TAG, "saveDataToDB: OK" );
                }, throwable -> {
                    Log.e(TAG, "saveDataToDB: ",throwable );
                }
        ));
    }

    /**
     * Only the first element of the list is displayed; if that element is null, the whole view is
     * left untouched.
     */
    private void setDataToView(List<Newslist> list) {
        Newslist newslist = list.get(0);
        if (newslist != null){
            // The root is shown only once there is data to put in it.
            findViewById(R.id.root).setVisibility(View.VISIBLE);
            ((TextView)findViewById(R.id.ll_content)).setText(newslist.getYuanyin());
            ((TextView)findViewById(R.id.sj_content)).setText(newslist.getShiju());
            ((TextView)findViewById(R.id.xs_content)).setText(newslist.getXishu());
            ((TextView)findViewById(R.id.ms_content)).setText(newslist.getMeishi());
            ((TextView)findViewById(R.id.js_content)).setText(newslist.getJieshao());
            ((TextView)findViewById(R.id.yj_content)).setText(newslist.getYiji());
            ((TextView)findViewById(R.id.day)).setText(newslist.getDay());

            ImageView icon = findViewById(R.id.icon);
            ImageView name = findViewById(R.id.iv_name);
            // Maps the nameimg file name to a pair of drawables, a picture for icon and a text
            // image for iv_name. For example, "lichun.jpg" sets R.drawable.lichun and
            // R.drawable.text_lichun. A name not listed matches no case, so both image views keep
            // whatever the layout gave them while the text fields are still filled.
            switch (newslist.getNameimg()){
                case "chunfen.jpg":
                    icon.setImageResource(R.drawable.chunfen);
                    name.setImageResource(R.drawable.text_chunfen);
                    break;
                case "qiufen.jpg":
                    icon.setImageResource(R.drawable.qiufen);
                    name.setImageResource(R.drawable.text_qiufen);
                    break;
                case "xiazhi.jpg":
                    icon.setImageResource(R.drawable.xiazhi);
                    name.setImageResource(R.drawable.text_xiazhi);
                    break;
                case "dongzhi.jpg":
                    icon.setImageResource(R.drawable.dongzhi);
                    name.setImageResource(R.drawable.text_dongzhi);
                    break;
                case "mangzhong.jpg":
                    icon.setImageResource(R.drawable.mangzhong);
                    name.setImageResource(R.drawable.text_mangzhong);
                    break;
                case "xiaoshu.jpg":
                    icon.setImageResource(R.drawable.xiaoshu);
                    name.setImageResource(R.drawable.text_xiaoshu);
                    break;
                case "dashu.jpg":
                    icon.setImageResource(R.drawable.dashu);
                    name.setImageResource(R.drawable.text_dashu);
                    break;
                case "qingming.jpg":
                    icon.setImageResource(R.drawable.qingming);
                    name.setImageResource(R.drawable.text_qingming);
                    break;
                case "bailu.jpg":
                    icon.setImageResource(R.drawable.bailu);
                    name.setImageResource(R.drawable.text_bailu);
                    break;
                case "hanlu.jpg":
                    icon.setImageResource(R.drawable.hanlu);
                    name.setImageResource(R.drawable.text_hanlu);
                    break;
                case "daxue.jpg":
                    icon.setImageResource(R.drawable.daxue);
                    name.setImageResource(R.drawable.text_daxue);
                    break;
                case "xiaoxue.jpg":
                    icon.setImageResource(R.drawable.xiaoxue);
                    name.setImageResource(R.drawable.text_xiaoxue);
                    break;
                case "liqiu.jpg":
                    icon.setImageResource(R.drawable.liqiu);
                    name.setImageResource(R.drawable.text_liqiu);
                    break;
                case "jingzhe.jpg":
                    icon.setImageResource(R.drawable.jingzhe);
                    name.setImageResource(R.drawable.text_jingzhe);
                    break;
                case "guyu.jpg":
                    icon.setImageResource(R.drawable.guyu);
                    name.setImageResource(R.drawable.text_guyu);
                    break;
                case "lixia.jpg":
                    icon.setImageResource(R.drawable.lixia);
                    name.setImageResource(R.drawable.text_lixia);
                    break;
                case "xiaoman.jpg":
                    icon.setImageResource(R.drawable.xiaoman);
                    name.setImageResource(R.drawable.text_xiaoman);
                    break;
                case "lichun.jpg":
                    icon.setImageResource(R.drawable.lichun);
                    name.setImageResource(R.drawable.text_lichun);
                    break;
                case "dahan.jpg":
                    icon.setImageResource(R.drawable.dahan);
                    name.setImageResource(R.drawable.text_dahan);
                    break;
                case "xiaohan.jpg":
                    icon.setImageResource(R.drawable.xiaohan);
                    name.setImageResource(R.drawable.text_xiaohan);
                    break;
                case "shuangjiang.jpg":
                    icon.setImageResource(R.drawable.shuangjiang);
                    name.setImageResource(R.drawable.text_shuangjiang);
                    break;
                case "lidong.jpg":
                    icon.setImageResource(R.drawable.lidong);
                    name.setImageResource(R.drawable.text_lidong);
                    break;
                case "chushu.jpg":
                    icon.setImageResource(R.drawable.chushu);
                    name.setImageResource(R.drawable.text_chushu);
                    break;
                case "yushui.jpg":
                    icon.setImageResource(R.drawable.yushui);
                    name.setImageResource(R.drawable.text_yushui);
                    break;
            }
        }
    }

    /**
     * Makes the status bar immersive, installs the layout's toolbar as the action bar and routes
     * its navigation button to the normal back action.
     */
    private void initStatusBar() {
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposable is only created when a "NAME" extra was passed
        if (mDisposable != null) {
            // Clearing disposes any pending query, request or insert, so none of their callbacks
            // reach the views of a destroyed activity.
            mDisposable.clear();
        }
    }
}
