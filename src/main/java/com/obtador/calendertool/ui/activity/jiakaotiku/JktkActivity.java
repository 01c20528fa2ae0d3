/*
 * Loads a driving-test question bank over the network when the screen opens and logs each returned
 * item's reason field. onCreate binds the shunxu TextView and calls getJkDate, which requests the
 * "shunxu" set through getJkListNet. The RxJava chain unwraps the response with handleResult,
 * applies the shared schedulers and hands the list to setDataToView. The subscription is kept in
 * mDisposable so onDestroy can dispose it.
 */
package com.obtador.calendertool.ui.activity.jiakaotiku;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.bean.Jk;
import com.obtador.calendertool.net.response.ResponseTransformer;
import com.obtador.calendertool.net.schedulers.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class JktkActivity extends AppCompatActivity {

    private static final String TAG = "JktkActivity";
    private TextView shunxu;
    /**
     * Holds the network subscription. onDestroy calls dispose rather than clear, so anything added
     * to it after that point is disposed at once.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jktk);

        shunxu = findViewById(R.id.shunxu);

        getJkDate();
    }

    /**
     * 从网络获取驾考题库
     */
    private void getJkListNet(String type) {
        // Errors reach only the second lambda, where they are logged, including any raised while
        // handleResult unwraps the response; nothing is shown on screen.
        mDisposable.add(NetWorkManager.getRequest2().getReason(type, "YOUR_API_KEY")
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(jks -> {
                    Log.e(TAG, "OK");
                    setDataToView(jks);
                }, throwable -> Log.e(TAG, "throwable", throwable)));
    }

    private void getJkDate() {

        // Returns at once when shunxu already shows text; its label is only a hint.
        if (!TextUtils.isEmpty(shunxu.getText().toString())) {
            return;
        }
        // 顺序练习的题目
        getJkListNet("shunxu");

    }

    private void setDataToView(List<Jk> data) {
        for (Jk jk : data) {
            Log.e(TAG, "setDataToView:" + jk.getReason());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.dispose();
    }
}
