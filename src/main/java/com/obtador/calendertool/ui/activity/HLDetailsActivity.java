/*
 * Shows the details of one day that arrives as the serialized "data" extra: its fields fill the
 * text views, and its yangli value becomes both the toolbar title and the key for a list of
 * HLSCBean items shown in a banner. That list is read from the local database first, and the
 * network is asked only when no rows exist for the date. Fetched rows are saved so later visits
 * find them locally. Every async step is held in one CompositeDisposable, which is created only
 * when the extra is present and is disposed in onDestroy.
 */
package com.obtador.calendertool.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;
import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.bean.HLSCBean;
import com.obtador.calendertool.net.bean.LHLBean;
import com.obtador.calendertool.net.response.ResponseTransformer;
import com.obtador.calendertool.net.schedulers.SchedulerProvider;
import com.obtador.calendertool.ui.adapter.HLSCAdapter;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.UUID;

public class HLDetailsActivity extends AppCompatActivity {

    private static final String TAG = "HLDetailsActivity";
    private Banner banner;
    private HLSCAdapter hlscAdapter;
    /**
     * Collects every subscription started here. It stays null when the intent lacks "data", and in
     * that case no load method ever runs.
     */
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hl_details);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                HLDetailsActivity.this.finish();
            }
        });

        // A missing or null extra skips everything below. The views keep their layout text and no
        // load starts.
        LHLBean hlBean = (LHLBean) getIntent().getSerializableExtra("data");
        if(hlBean != null){
            String yangli = hlBean.getYangli();
            ActionBar supportActionBar = getSupportActionBar();
            if(supportActionBar != null){
                supportActionBar.setTitle(yangli);
            }

            TextView yinL = findViewById(R.id.yinl);
            yinL.setText(hlBean.getYinli());

            TextView yi = findViewById(R.id.yi);
            yi.setText(hlBean.getYi());

            TextView ji = findViewById(R.id.ji);
            ji.setText(hlBean.getJi());

            TextView BJ = findViewById(R.id.bj);
            BJ.setText(hlBean.getBaiji());

            TextView XS = findViewById(R.id.xs);
            XS.setText(hlBean.getXiongshen());

            TextView CS = findViewById(R.id.cs);
            CS.setText(hlBean.getChongsha());

            TextView JS = findViewById(R.id.js);
            JS.setText(hlBean.getJishen());

            TextView WX = findViewById(R.id.wx);
            WX.setText(hlBean.getWuxing());

            mDisposable = new CompositeDisposable();

            getHData(yangli);
        }

    }

    /**
     * The database query runs on the io scheduler and its result is delivered on the main thread.
     * A non-empty list is shown directly, and an empty one triggers the network fetch. A database
     * error is only logged and does not fall back to the network.
     */
    private void getHData(String date) {
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).hlcsEntityDao().getData(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hlscBeans -> {
                    if (hlscBeans.size() > 0) {
                        setDataToView(hlscBeans);
                    } else {
                        getLHLDataNet(date);
                    }
                }, throwable -> Log.e(TAG, "getLHLData: ", throwable)));
    }

    /**
     * After handleResult and applySchedulers, an empty list is neither shown nor saved, so the
     * next visit asks the network again.
     */
    private void getLHLDataNet(String date) {
        mDisposable.add(NetWorkManager.getRequest().getHLSC(date, "YOUR_API_KEY")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(hlscBeans -> {
                    if (hlscBeans.size() > 0) {
                        // saveDataToDb sets date and id on these same bean objects synchronously
                        // before its insert starts, so setDataToView receives the already tagged
                        // list.
                        saveDataToDb(hlscBeans, date);
                        setDataToView(hlscBeans);
                    }
                }, throwable -> Log.e(TAG, "initData: ", throwable)));
    }

    /**
     * Each bean gets the date so the date query in getHData can find it, and a fresh random UUID
     * as id. Rows from separate saves of the same day therefore never share ids.
     */
    private void saveDataToDb(List<HLSCBean> hlscBeans, String date) {
        for (HLSCBean hlscBean : hlscBeans) {
            hlscBean.setDate(date);
            hlscBean.setId(UUID.randomUUID().toString());
        }
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).hlcsEntityDao().insert(hlscBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Log.e(TAG, "saveDataToDb_LHL: 成功"),
                        throwable -> Log.e(TAG, "saveDataToDb_LHL: 失败 ", throwable)));
    }

    private void setDataToView(List<HLSCBean> hlscBeans) {
        // The banner lookup and the adapter are created only on the first call. Later calls reuse
        // that adapter, which holds the list given the first time.
        if(banner == null){
            banner = findViewById(R.id.banner);

            hlscAdapter = new HLSCAdapter(hlscBeans);
        }

        banner.setAdapter(hlscAdapter);
        banner.setBannerGalleryEffect(18, 10);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // only created when the intent carried data
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
