/*
 * Shows one entry chosen by the "ID" extra: its title and content text, plus a list of picture
 * items that is visible only when it has items. The entry is looked up in the database first. When
 * it is found, its pictures are read from a second table by the same id. Otherwise the entry is
 * fetched from the network, displayed, and saved together with its pictures, each picture tagged
 * with the entry's e_id. All subscriptions share one CompositeDisposable that is disposed in
 * onDestroy.
 */
package com.obtador.calendertool.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.bean.LSBeanV2;
import com.obtador.calendertool.net.bean.LSPicUrlBean;
import com.obtador.calendertool.net.response.ResponseTransformer;
import com.obtador.calendertool.net.schedulers.SchedulerProvider;
import com.obtador.calendertool.ui.adapter.LSAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class LSActivity extends AppCompatActivity {

    private static final String TAG = "LSActivity";

    private RecyclerView list_ls;
    private LSAdapter lsAdapter;
    private TextView title, content;
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ls);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // This must exist before getData runs, because every load adds to it.
        mDisposable = new CompositeDisposable();

        list_ls = findViewById(R.id.list_ls);
        // The adapter starts empty and is filled later through setLsBeans from either the database
        // path or the network path.
        lsAdapter = new LSAdapter(new ArrayList<>());
        list_ls.setAdapter(lsAdapter);

        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        getData();
    }

    private void getData() {
        // The same id keys the entry query, the picture query and the network request.
        String id = getIntent().getStringExtra("ID");
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lsEntityV2Dao().getData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lsBeans -> {
                    // No stored entry means a network fetch. Otherwise only the first row is
                    // shown.
                    if (lsBeans.size() == 0) {
                        getDataNet(id);
                    } else {
                        setDataToView(lsBeans.get(0));
                        // The picture query starts from inside the entry callback, so it runs only
                        // after a cached entry was found. It joins the same disposable.
                        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lsUrlEntityDao().getData(id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(picUrlBeans -> {
                                    if(picUrlBeans.size() >0) {
                                        list_ls.setVisibility(View.VISIBLE);
                                        lsAdapter.setLsBeans(picUrlBeans);
                                    }else{
                                        list_ls.setVisibility(View.GONE);
                                    }
                                }, throwable -> Log.e(TAG, "getData: ", throwable)));
                    }
                }, throwable -> Log.e(TAG, "getData: ", throwable)));
    }

    private void setDataToView(LSBeanV2 lsBeanV2) {
        this.title.setText(lsBeanV2.getTitle());
        this.content.setText(lsBeanV2.getContent());
    }

    /**
     * The first element is read without a size check. If the list is empty, get(0) throws inside
     * the success callback, RxJava hands that to the error handler, and the error is only logged.
     */
    private void getDataNet(String id) {
        mDisposable.add(NetWorkManager.getRequest3c().getLSDetail(id)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(lsBeanV2s -> {
                    setDataToView(lsBeanV2s.get(0));
                    List<LSPicUrlBean> picUrlBeans = lsBeanV2s.get(0).getPicUrl();
                    if (picUrlBeans.size()>0) {
                        list_ls.setVisibility(View.VISIBLE);
                        lsAdapter.setLsBeans(picUrlBeans);
                    }else{
                        list_ls.setVisibility(View.GONE);
                    }
                    // Saving comes after display. saveDataToDb then tags the same picture objects
                    // already handed to the adapter.
                    saveDataToDb(lsBeanV2s);
                }, throwable -> Log.e(TAG, "getDataNet: ", throwable)));
    }

    /**
     * All entries are inserted, but only the first entry's pictures are tagged and stored. The two
     * inserts run independently, so one can fail while the other succeeds, and each outcome is
     * only logged.
     */
    private void saveDataToDb(List<LSBeanV2> lsBeanV2s) {
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lsEntityV2Dao().insert(lsBeanV2s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Log.e(TAG, "saveDataToDb: 成功"),
                        throwable -> Log.e(TAG, "saveDataToDb: 失败", throwable)));
        LSBeanV2 lsBeanV2 = lsBeanV2s.get(0);
        List<LSPicUrlBean> picUrlBeans = lsBeanV2.getPicUrl();
        // An empty picture list skips the second insert entirely.
        if(picUrlBeans.size() > 0){
            for (LSPicUrlBean picUrlBean : picUrlBeans) {
                picUrlBean.setE_id(lsBeanV2.getE_id());
            }
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lsUrlEntityDao().insert(picUrlBeans)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> Log.e(TAG, "saveDataToDb: 成功"),
                            throwable -> Log.e(TAG, "saveDataToDb: 失败", throwable)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is never null here, because onCreate always creates it.
        mDisposable.dispose();
    }
}
