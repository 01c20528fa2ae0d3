/*
 * Lists markdown entries from the local database for the logged-in account, falling back to the
 * guest label when no one is logged in, filtered by the DATE extra the caller passes. onCreate
 * sets up the toolbar and attaches a MarkdownAdapter whose callbacks either open an entry in
 * EditorActivity or ask before deleting it. It then runs getData and wires the add button.
 * Database work runs on the io scheduler with results delivered on the main thread, and every
 * subscription goes into mDisposable, which onDestroy clears.
 */
package com.obtador.calendertool.ui.activity.markdown;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;
import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityMarkDown;
import com.obtador.calendertool.markdown.EditorActivity;
import com.obtador.calendertool.threadpools.AppConfig;
import com.obtador.calendertool.threadpools.AppUtils;
import com.obtador.calendertool.ui.adapter.MarkdownAdapter;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class MarkdownListActivity extends AppCompatActivity {

    private static final String TAG = "MarkdownListActivity";
    /**
     * Created in getData rather than at declaration. The delete callback and onDestroy both use
     * it, so getData must run before either of them.
     */
    private CompositeDisposable mDisposable;
    private MarkdownAdapter markdownAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markdown_list);

        setToolbar();

        RecyclerView list = findViewById(R.id.list);
        list.setAdapter(markdownAdapter =
                new MarkdownAdapter(new MarkdownAdapter.OnItemClick() {
                    @Override
                    public void onClick(EntityMarkDown data) {
                        Intent intent = new Intent(MarkdownListActivity.this, EditorActivity.class);
                        // Opening an entry and adding one both pass the same temp cache directory
                        // under the path key; only opening an existing entry also sends it under
                        // the data key.
                        intent.putExtra("path", AppUtils.getCacheDir("temp", MarkdownListActivity.this));
                        intent.putExtra("data", data);
                        startActivity(intent);
                    }

                    @Override
                    public void onDelete(EntityMarkDown data) {
                        LovelyStandardDialog dialog = new LovelyStandardDialog(MarkdownListActivity.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL);

                        // The positive button deletes the entry off the main thread. Success runs
                        // an empty callback and failures are only logged, so this handler itself
                        // never updates the adapter.
                        dialog.setTopColorRes(R.color.indigo)
                                .setIcon(R.drawable.ic_delete)
                                .setTitle("确定要删除吗？")
                                .setMessage("注意：删除文件后无法找回")
                                .setPositiveButton("确定", view ->
                                        mDisposable.add(CalenderToolDatabase.getInstance(getApplication())
                                                .entityMarkDownDao()
                                                .delete(data)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(() -> {

                                                }, throwable -> {
                                                    Log.e(TAG, "getIncome", throwable);
                                                })
                                        )
                                ).setNegativeButton("取消", null)
                                .show();
                    }
                }));

        // Runs after the adapter is set, because the query result is passed to
        // markdownAdapter.setData.
        getData();

        //添加
        findViewById(R.id.add).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent intent = new Intent(MarkdownListActivity.this, EditorActivity.class);
                intent.putExtra("path", AppUtils.getCacheDir("temp", MarkdownListActivity.this));
                // Started for a result with the TEMP_MARKDOWN request code, whereas item clicks
                // use plain startActivity.
                startActivityForResult(intent, AppConfig.RequestCodeForActivityResult.TEMP_MARKDOWN.getValue());
            }
        });
    }


    /**
     * 获取
     */
    private void getData() {
        mDisposable = new CompositeDisposable();

        // TextUtils.isEmpty treats null and empty alike, so both fall back to the guest label; the
        // login id is read a second time when it is present.
        String accountId = TextUtils.isEmpty(ScyhAccountLib.getInstance().getLoginAccountId())
                ? "游客"
                : ScyhAccountLib.getInstance().getLoginAccountId();
        // Null when the caller sent no DATE extra; it is passed unchanged to getDataLike.
        String date = getIntent().getStringExtra("DATE");


        mDisposable.
                add(CalenderToolDatabase.getInstance(getApplication())
                        .entityMarkDownDao()
                        .getDataLike(accountId, date)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(datas -> {
                            // Replaces the adapter's data with each list the query emits.
                            markdownAdapter.setData(datas);

                        }, throwable -> {
                            Log.e(TAG, "getIncome", throwable);
                        }));
    }


    private void setToolbar() {
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable.
        mDisposable.clear();
    }
}
