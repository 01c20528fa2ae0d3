/*
 * Shows a full-screen ruler view and a like icon tied to a tool row in the app database. onCreate
 * adds a RulerView to the layout's frame, queries that row by name on the io scheduler, and tints
 * the icon on the main thread according to isAdd. Tapping the icon flips isAdd, writes the row
 * back through insertOne and retints the icon on success; isDoing blocks new taps until that write
 * finishes. The ruler's lineX and kedu survive recreation through the instance state bundle, and
 * both subscriptions sit in mDisposable so onDestroy can drop them.
 */
package com.obtador.calendertool.ui.activity.tool.ruler;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.ToolsBean;
import com.obtador.calendertool.ui.activity.ruler.RulerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class RulerActivity extends AppCompatActivity {

    private RulerView rulerView;
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private static final String TAG = "RulerActivity";
    private ToolsBean toolsBean;
    /**
     * True while a write is in flight. It is set and cleared only on the main thread, because both
     * the click and the observeOn callbacks run there.
     */
    private boolean isDoing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The view is built in code and attached to R.id.content after the layout is inflated.
        rulerView = new RulerView(this);
        setContentView(R.layout.activity_ruler);
        FrameLayout fl = findViewById(R.id.content);
        fl.addView(rulerView);
        ImageView like = findViewById(R.id.like);
        mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao().getDataByName("直尺")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty result leaves toolsBean null and the icon untinted, so taps have no
                    // effect.
                    if (list.size() > 0) {
                        toolsBean = list.get(0);
                        if (toolsBean.isAdd()) {
                            like.getDrawable().setTint(getResources().getColor(R.color.like, null));
                        } else {
                            like.getDrawable().setTint(getResources().getColor(R.color.gray, null));
                        }
                    }
                }, e -> Log.e(TAG, "onCreate: ", e)));
        like.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // toolsBean stays null until the database query has delivered a row
                if (!isDoing && toolsBean != null) {
                    isDoing = true;
                    // The flag is flipped before the write so the saved row carries the new value.
                    toolsBean.setAdd(!toolsBean.isAdd());
                    mDisposable.add(CalenderToolDatabase.getInstance(getApplication()).toolsDao().insertOne(toolsBean)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() -> {
                                // The tint follows the value that was just stored: true gives the
                                // like color and false gives gray.
                                if (toolsBean.isAdd()) {
                                    like.getDrawable().setTint(getResources().getColor(R.color.like, null));
                                } else {
                                    like.getDrawable().setTint(getResources().getColor(R.color.gray, null));
                                }
                                isDoing = false;
                            }, e -> {
                                // The write failed, so the flag goes back to what is stored.
                                toolsBean.setAdd(!toolsBean.isAdd());
                                isDoing = false;
                                Log.e(TAG, "onCreate: ", e);
                            }));
                }
            }
        });

    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (rulerView != null) {
            // This callback runs after onCreate, so rulerView already exists; a missing key reads
            // as 0.
            rulerView.setLineX(savedInstanceState.getFloat("lineX"));
            rulerView.setKedu(savedInstanceState.getInt("kedu"));
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (rulerView != null) {
            outState.putFloat("lineX", rulerView.getLineX());
            outState.putInt("kedu", rulerView.getKedu());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending query and write subscriptions, so no callback touches the
        // views of a destroyed activity.
        mDisposable.clear();
    }
}
