/*
 * Runs one launch of the app inside Robolectric's simulated Android. A @BeforeClass hook starts
 * the local content and account servers. start() then registers CalendarProvider2, builds
 * SplashActivity from a launcher intent, answers its last permission request with grants and
 * follows whichever activity it starts next. When the screen property is set, the first clickable
 * TextView on the home screen whose text begins with that value is clicked, and the activity it
 * opens is followed as well. follow and show share the shown counter, which numbers the printed
 * text dumps and the PNG files in the order the screens appear.
 */
package com.obtador.calendertool.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.rennolor.scyh_account.server.AccountServer;

import com.android.providers.calendar.CalendarProvider2;
import com.obtador.calendertool.net.NetWorkManager;
import com.obtador.calendertool.net.server.ContentServer;
import com.obtador.calendertool.ui.activity.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The host's part of a start, in Robolectric: SplashActivity is started as the launcher would
 * (with MyApplication) beside the stand-in servers and calendar provider, its permission request is answered as a user would (allow), and the app
 * is followed to the home screen; with -Dscreen=NAME the home entry whose text starts with NAME is
 * tapped and the screen it opens is shown. Each screen's visible texts are printed and its picture
 * is saved as app/target/screens/N-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Count of screens shown so far; show increments it before using it, so the first screen gets
     * the number 1.
     */
    private int shown;

    /**
     * The stand-in servers, on this machine; the app reaches them through its host setting.
     */
    @BeforeClass
    public static void startServers() throws Exception {
        // @BeforeClass runs once before start(), so the host property already holds the value
        // ContentServer.start() returns when the first activity is built.
        System.setProperty(NetWorkManager.HOST_PROPERTY, ContentServer.start());
        AccountServer.start();
    }

    @Test
    public void start() throws Exception {
        // Registered before the splash is built, so calendar queries under
        // CalendarContract.AUTHORITY reach CalendarProvider2 from the first screen on.
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
        // ACTION_MAIN with CATEGORY_LAUNCHER makes getIntent() in SplashActivity look like a start
        // from the home launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        show(splash);
        // Only the most recent request is answered; when the splash asked for nothing this is null
        // and the grant step is skipped.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            // Granting on the application first makes later checkSelfPermission calls agree with
            // the result delivered below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // One PERMISSION_GRANTED per requested name; for example, two names give {GRANTED,
            // GRANTED}.
            int[] granted = new int[request.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Delivered by a direct call, as the system would do after the user allowed the
            // dialog.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        Activity home = follow(splash);
        // With the empty default no entry is tapped, and the run ends on the home screen.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            TextView entry = find(home.getWindow().getDecorView(), screen);
            if (entry == null) {
                throw new AssertionError("no entry on the home screen starts with " + screen);
            }
            // The click is expected to start the next screen; follow fails if it starts none.
            entry.performClick();
            follow(home);
        }
    }

    /**
     * Starts the activity that from asked for, as the system would, and shows it.
     */
    private Activity follow(Activity from) throws Exception {
        // Runs tasks already queued on the main looper, so a start posted there is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the intent off the shadow's queue, so each started activity is followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A missing intent, or one without an explicit component, cannot be mapped to a class, so
        // the run fails with the intent in the message.
        if (next == null || next.getComponent() == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen of the app: " + next);
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the captured intent so that its extras reach the new screen.
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        show(activity);
        return activity;
    }

    private void show(Activity activity) throws Exception {
        // Queued work, such as posted layout or data updates, runs before the views are read and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        // For example, the first screen built from SplashActivity is named 1-SplashActivity.
        String name = ++shown + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name + " ==");
        for (String text : texts) {
            System.out.println("  " + text);
        }
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never laid
        // out still gives a 1x1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The folder comes from the screens property; the default, target/screens, is relative to
        // the working directory.
        File file = new File(System.getProperty("screens", "target/screens"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  [picture: " + file.getAbsolutePath() + "]");
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false for a view that is not visible or has a hidden ancestor, so whole
        // hidden subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit texts are TextViews too, so their text is listed; empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces so that each text prints on one line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            // Children are visited in order, which gives a depth-first, top-down listing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static TextView find(View view, String prefix) {
        // The view must be a clickable TextView whose text starts with the prefix; visibility is
        // not checked, so a hidden entry can still match.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix) && view.isClickable()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The first match in child order wins and ends the search.
                TextView found = find(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
