/*
 * Text page built from the lib_page_text layout. start passes title and content extras. onCreate
 * installs the toolbar as the action bar, sets the title when one is given, and fills tv_content
 * from text(). Subclasses override text() to supply other bodies.
 */
package cn.rennolor.scyh_account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.R;

/**
 * 文字页：标题与正文（隐私政策、软件使用协议等）；子类改写text()给出正文
 */
public class LibAgreements extends LibBridgeActivity {

    public static void start(String title, String content, Activity activity) {
        Intent intent = new Intent(activity, LibAgreements.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_page_text);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Without a title extra, the activity's default title stays.
        if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text());
    }

    /**
     * With no content extra this returns null, and the TextView shows empty text.
     */
    protected String text() {
        return getIntent().getStringExtra("content");
    }

    @Override
    public Activity getInstance() {
        return this;
    }
}
