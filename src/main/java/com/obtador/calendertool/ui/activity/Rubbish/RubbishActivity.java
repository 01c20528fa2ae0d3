/*
 * Looks up how a rubbish item is sorted by its name and lets the user mark this tool as a
 * favorite. A search click reads the input box and queries the local rubbish table. Only when that
 * returns no rows does it ask the network service, whose rows are both shown and written into the
 * table. Tapping a listed item opens MoreActivity with that row. Separately, the tool's own row is
 * loaded by a fixed name to tint the heart icon, and tapping the icon toggles and stores that row.
 * Every Rx subscription is held in one CompositeDisposable that onDestroy disposes.
 */
package com.obtador.calendertool.ui.activity.Rubbish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;
import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.Rubbish;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.ui.adapter.RubbishAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RubbishActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "RubbishActivity";
    private EditText ljfl;
    private ImageView like;
    /**
     * Created in onCreate before any subscription is added, and disposed in onDestroy so pending
     * callbacks stop touching views of a finished activity.
     */
    private CompositeDisposable mDisposable;
    /**
     * The stored tool row for this screen; null until the lookup in onCreate returns at least one
     * row.
     */
    private ToolsBean toolsBean;
    private RubbishAdapter rubbishAdapter;
    /**
     * Blocks a second toggle while a write is still pending. It is read and written only on the
     * main thread, because both write callbacks observe there.
     */
    private boolean isDoing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubblish);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        RecyclerView mList = findViewById(R.id.list);
        rubbishAdapter = new RubbishAdapter();
        // The adapter hands back the tapped row, which is passed whole as the "DATA" extra that
        // MoreActivity reads.
        rubbishAdapter.setOnItemClick(rubbish -> {
            Intent intent = new Intent(RubbishActivity.this, MoreActivity.class);
            intent.putExtra("DATA", rubbish);
            startActivity(intent);
        });
        mList.setAdapter(rubbishAdapter);
        ljfl = findViewById(R.id.sousuo);
        ljfl.setText("");
        mDisposable = new CompositeDisposable();
        findViewById(R.id.search).setOnClickListener(this);
        like = findViewById(R.id.like);
        // The query runs on the io scheduler and results come back on the main thread because the
        // callback changes the icon tint. An empty result leaves toolsBean null, and the heart
        // then ignores taps.
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao().getDataByName("垃圾分类").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.size() > 0) {
                        toolsBean = list.get(0);
                        if (toolsBean.isAdd()) {
                            like.getDrawable().setTint(getResources().getColor(R.color.like, null));
                        } else {
                            like.getDrawable().setTint(getResources().getColor(R.color.gray, null));
                        }
                    }

                }, throwable -> Log.e(TAG, "onCreate: ", throwable)));
        like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // toolsBean stays null until the database query has delivered a row
                if (!isDoing && toolsBean != null) {
                    isDoing = true;
                    // The flag is flipped in memory before the write and flipped back if it fails.
                    // The icon is recolored only in the success callback.
                    toolsBean.setAdd(!toolsBean.isAdd());
                    mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao().insertOne(toolsBean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                if (toolsBean.isAdd()) {
                                    like.getDrawable().setTint(getResources().getColor(R.color.like, null));
                                } else {
                                    like.getDrawable().setTint(getResources().getColor(R.color.gray, null));
                                }
                                isDoing = false;
                            }, throwable -> {
                                toolsBean.setAdd(!toolsBean.isAdd());
                                isDoing = false;
                                Log.e(TAG, "onCreate: ", throwable);
                            }));
                }
            }
        });
    }

    /**
     * Local-first lookup: blank input is ignored, a non-empty list from the table is shown
     * directly, and an empty one triggers getRubbishNet with the same word.
     */
    private void searchRubbish() {
        String ljf_string = ljfl.getText().toString();
        if (TextUtils.isEmpty(ljf_string)) return;
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).rubbishDao().getDate(ljf_string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                    if (list.size() > 0) {
                        setDataToView(list);
                    } else {
                        Log.e(TAG, "MSG");
                        getRubbishNet(ljf_string);
                    }
                }, throwable -> Log.e(TAG, "getLHLData: ", throwable)));

    }

    private void setDataToView(List<Rubbish> rubbishList) {
        rubbishAdapter.setRubbishList(rubbishList);
    }

    /**
     * The newslist of the network result is saved and shown only when it has rows, so an empty
     * list changes nothing on screen. A failed request shows a toast asking for a keyword.
     */
    private void getRubbishNet(String word) {
        mDisposable.add(NetWorkManager.getRequestTX().getRubbish(word, "YOUR_TX_API_KEY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(txRootBean -> {
                            List<Rubbish> list = txRootBean.getNewslist();
                            if (list.size() > 0) {
                                // Saving runs as its own subscription, so the list is shown
                                // without waiting for the insert to finish.
                                saveDataToDb(list);
                                setDataToView(list);
                            }
                        }, throwable -> Toast.makeText(this, "没有这个垃圾名称，请输入关键字查询！", Toast.LENGTH_SHORT).show()));
    }

    /**
     * Writes the fetched rows on the io scheduler. The outcome is only logged, so a failed insert
     * does not change what the list shows.
     */
    private void saveDataToDb(List<Rubbish> list) {
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).rubbishDao().insert(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    Log.e(TAG, "saveDataToDd: 成功");
                }, throwable -> Log.e(TAG, "saveDataToDd: 失败 ", throwable)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.search) {
            searchRubbish();
            // The keyboard is hidden after the search has been queued, using the window token of
            // the clicked button.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
