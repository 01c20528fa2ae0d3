package cn.rennolor.scyh_account.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the module's screens: each names the activity its helpers work on.
 */
public abstract class LibBaseActivity extends AppCompatActivity {

    public abstract Activity getInstance();
}
