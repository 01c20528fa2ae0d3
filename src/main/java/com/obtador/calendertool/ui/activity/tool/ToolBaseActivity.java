/*
 * Shared frame for tool screens. It sets the common layout, toolbar and status bar, then places
 * the subclass's view inside the content frame. It also looks up the tool's record by
 * getToolName() in CalenderToolDatabase and shows and toggles its favourite flag on the first menu
 * item. Database calls run on the io scheduler and report back on the main thread. Their
 * subscriptions are gathered in mDisposable and cleared in onDestroy. Subclasses supply the
 * background, the content view, the tool name and, optionally, the menu.
 */
package com.obtador.calendertool.ui.activity.tool;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;
import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.ToolsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class ToolBaseActivity extends AppCompatActivity {
    protected static final String TAG = "ToolBaseActivity";
    /**
     * Holds the lookup and write subscriptions so onDestroy can drop them together.
     */
    protected CompositeDisposable mDisposable=new CompositeDisposable();
    /**
     * Stays null until the lookup delivers at least one row.
     */
    private ToolsBean toolsBean;
    /**
     * True while a favourite write is pending.
     */
    private boolean isDoing=false;
    FrameLayout content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools_base);
        // setBackground is called twice; the second result is the one applied.
        if (setBackground()!=null){
            findViewById(R.id.root).setBackground(setBackground());
        }
        StatusBarUtil.setImmersiveStatusBar(this, true);
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        toolBar.setNavigationOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
        content=findViewById(R.id.content);
        // The subclass inflates its view, and it is added here to the content frame.
        View view = setRealContentView(content);
        content.addView(view);
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication())
                .toolsDao()
                .getDataByName(getToolName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(toolsBeans -> {
                    // Only the first match is used; an empty result leaves toolsBean null. The menu
                    // is built again so that the favourite icon shows the stored state.
                    if (toolsBeans.size()>0){
                        this.toolsBean= toolsBeans.get(0);
                        invalidateOptionsMenu();
                    }
                },throwable -> {
                    Log.e(TAG, "onCreate: ", throwable);
                }));
    }

    protected abstract Drawable setBackground();

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu's first item is treated as the favourite icon. It is left untinted until
        // toolsBean is loaded, gray when not added and the like colour when added.
        getMenuInflater().inflate(setOptionsMenu(), menu);
        if (toolsBean!=null){
            MenuItem item = menu.getItem(0);
            if (!this.toolsBean.isAdd()){
                item.getIcon().setTint(getResources().getColor(R.color.gray,null));
            }else {
                item.getIcon().setTint(getResources().getColor(R.color.like, null));
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.like){
            // isDoing ignores further taps until the write completes or fails, so only one write
            // is in flight at a time. toolsBean stays null until the lookup has delivered a row.
            if (!isDoing && toolsBean!=null){
                isDoing=true;
                // The flag is flipped before the write and flipped back if the write fails.
                toolsBean.setAdd(!toolsBean.isAdd());
                // Writes the whole bean with its flipped flag.
                mDisposable.add(CalenderToolDatabase.getInstance(getApplication())
                        .toolsDao()
                        .insertOne(toolsBean)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> {
                            // The item captured at tap time is tinted from the state that was just
                            // saved.
                            if (toolsBean.isAdd()){
                                item.getIcon().setTint(getResources().getColor(R.color.like,null));
                            }else {
                                item.getIcon().setTint(getResources().getColor(R.color.gray,null));
                            }
                            isDoing=false;
                        },throwable -> {
                            toolsBean.setAdd(!toolsBean.isAdd());
                            isDoing=false;
                            Log.e(TAG, "onCreate: ", throwable);
                        }));
            }
            return true;

        }else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes any pending lookup or write, so its callbacks don't run after destruction.
        mDisposable.clear();
    }

    protected abstract View setRealContentView(FrameLayout frameLayout);

    protected abstract String getToolName();

    /**
     * Default menu; RaceLampActivity overrides it.
     */
    protected int setOptionsMenu(){
        return R.menu.tools;
    }
}
