/*
 * Shows the details of one rubbish entry passed in by the list screen. The entry arrives as a
 * serializable extra under the key "DATA". Its explanation, tip and contents text fill three
 * views, and its numeric type picks one of four fixed category labels for the first view.
 */
package com.obtador.calendertool.ui.activity.Rubbish;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.entity.Rubbish;

public class MoreActivity extends AppCompatActivity {

    private TextView type1, type2, type3, type4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        StatusBarUtil.setImmersiveStatusBar(this,true);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        type1 = findViewById(R.id.type1);
        type2 = findViewById(R.id.type2);
        type3 = findViewById(R.id.type3);
        type4 = findViewById(R.id.type4);
        Intent intent = getIntent();
        // Without the extra, every text view keeps whatever its layout defines, and the cast below
        // fails if the extra holds any other class.
        Object object = intent.getSerializableExtra("DATA");
        if (object != null) {
            Rubbish rubbish = (Rubbish) object;
            type2.setText(rubbish.getExplain());
            type3.setText(rubbish.getTip());
            type4.setText(rubbish.getContain());
            // Types 0 to 3 each map to one category label; any other value leaves type1 with its
            // layout text.
            switch (rubbish.getType()) {
                case 0:
                    type1.setText("可回收垃圾");
                    break;
                case 1:
                    type1.setText("有害垃圾");
                    break;
                case 2:
                    type1.setText("厨余(湿)垃圾");
                    break;
                case 3:
                    type1.setText("其他(干)垃圾");
                    break;
                default:
                    break;
            }
        }
    }
}
