/*
 * Lists entries for today's month and day. It first reads stored rows whose date text matches, and
 * if none exist it requests the list from the network by month and day, shows the result and saves
 * it. Tapping an item opens LSActivity with the item's id as the "ID" extra. All subscriptions
 * share one CompositeDisposable that is disposed in onDestroy.
 */
package com.obtador.calendertool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.bean.LSListBean;
import com.obtador.calendertool.net.response.ResponseTransformer;
import com.obtador.calendertool.net.schedulers.SchedulerProvider;
import com.obtador.calendertool.ui.adapter.LSListAdapter;
import com.obtador.calendertool.ui.adapter.TimeLineItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LSListActivity extends AppCompatActivity {

    private static final String TAG = "LSListActivity";
    private LSListAdapter lsAdapter;
    private CompositeDisposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ls_list);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        mDisposable = new CompositeDisposable();

        RecyclerView list_ls = findViewById(R.id.list_ls);
        lsAdapter = new LSListAdapter(new ArrayList<>());
        list_ls.setAdapter(lsAdapter);

        // A TimeLineItemDecoration is attached to the list so each item gets that decoration drawn
        // alongside it.
        list_ls.addItemDecoration(new TimeLineItemDecoration());
        // Only the tapped item's id is passed on. LSActivity loads everything else itself.
        lsAdapter.setOnItemClick(id -> startActivity(new Intent(LSListActivity.this, LSActivity.class).putExtra("ID", id)));

        getData();
    }

    private void getData() {
        Calendar calendar=Calendar.getInstance();

        // Calendar.MONTH counts from zero, so one is added: January gives 0 + 1 = 1.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // The cache key is month, a slash, then day: March 5 becomes 3/5, the day text the list's
        // items carry. Stored rows must use exactly this form to be found.
        String date= month+"/"+day;

        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lsListEntityDao().getData(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lsListBeans -> {
                    // An empty cache triggers the network request, which takes month and day as
                    // separate ints instead of the joined text key.
                    if (lsListBeans.size() == 0) {
                        getDataNet(month,day);
                    } else {
                        lsAdapter.setLsBeans(lsListBeans);
                    }
                }, throwable -> Log.e(TAG, "getData: ", throwable)));
    }

    private void getDataNet(int month,int day) {
        mDisposable.add(NetWorkManager.getRequest3c().getLSList(month, day)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(lsBeans -> {
                    // The fetched list is shown and saved with no size check. The rows are stored
                    // exactly as they came from the network.
                    lsAdapter.setLsBeans(lsBeans);
                    saveDataToDb(lsBeans);
                }, throwable -> Log.e(TAG, "getDataNet: ", throwable)));
    }

    /**
     * The insert runs on the io scheduler, and its success or failure is only logged, so a failed
     * save just means the next visit fetches again.
     */
    private void saveDataToDb(List<LSListBean> lsBeans) {
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).lsListEntityDao().insert(lsBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Log.e(TAG, "saveDataToDb: 成功"),
                        throwable -> Log.e(TAG, "saveDataToDb: 失败", throwable)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }
}
