/*
 * Drives the user centre from the app's home screen against account and content servers started
 * once for the class, covering sign-in and sign-out, feedback, password reset, a new portrait, a
 * wrong password, receiver clean-up and the metro entry. Robolectric does not deliver results
 * between activities, so each test reads the started intent and hands results back with
 * receiveResult in the order the system would. Every test starts signed out, and server replies
 * are awaited through toasts, finishing screens or server state.
 */
package com.obtador.calendertool.account;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.next;
import static com.obtador.calendertool.Screens.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.floatingeditor.Editor_FloatActivity;
import cn.rennolor.scyh_account.server.AccountServer;
import cn.rennolor.scyh_account.ui.LibLogin;
import cn.rennolor.scyh_account.ui.LibResetPassword;
import cn.rennolor.scyh_account.ui.LibUserCenterMain;
import cn.rennolor.scyh_account.ui.LibUserCenterSub;

import com.obtador.calendertool.R;
import com.obtador.calendertool.net.LocalContentServer;
import com.obtador.calendertool.ui.activity.MetroActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Both servers stay up for every test in the class; only the sign-in state is reset per
        // test.
        AccountServer.start();
        LocalContentServer.start();
    }

    @Before
    public void signOut() {
        // Sign-in state lives in the library's shared instance, so without this a test could start
        // signed in from the one before.
        ScyhAccountLib.getInstance().logout(null);
    }

    @Test
    public void signingInShowsTheNickname() throws Exception {
        LibUserCenterMain centre = openCentreSignedIn("13800000001");
        // The expected nickname ends in the phone's last four digits, as with 0006 further down.
        assertEquals("用户0001", ((Button) centre.findViewById(R.id.user_btn_nick_name)).getText().toString());
    }

    @Test
    public void feedbackSends() throws Exception {
        LibUserCenterMain centre = openCentreSignedIn("13800000002");
        centre.findViewById(R.id.user_rl_feedback).performClick();
        // The editor's intent is taken from the application's record of started activities.
        Activity editor = Robolectric.buildActivity(Editor_FloatActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.et_write)).setText("希望增加农历提醒");
        editor.findViewById(R.id.tv_send).performClick();
        await(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AccountServer.feedback().contains("希望增加农历提醒"));
    }

    @Test
    public void resetPasswordRefusesEmptyAccountThenResetsAndSignsOut() throws Exception {
        LibUserCenterMain centre = openCentreSignedIn("13800000003");
        // The settings icon opens the sub settings for a result, and the reset screen is opened
        // from there the same way.
        ShadowActivity.IntentForResult toSub = clickForResult(centre, R.id.lib_usercenter_iv_set_sub);
        LibUserCenterSub sub = Robolectric.buildActivity(LibUserCenterSub.class, toSub.intent).setup().get();
        ShadowActivity.IntentForResult toReset = clickForResult(sub, R.id.tv_reset_password);
        LibResetPassword reset = Robolectric.buildActivity(LibResetPassword.class, toReset.intent).setup().get();

        // With the account empty the reset is refused at once with a toast, so no wait is needed
        // before the check.
        reset.findViewById(R.id.email_sign_in_button).performClick();
        assertEquals("账户不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) reset.findViewById(R.id.email)).setText("13800000003");
        reset.findViewById(R.id.get_verifycode).performClick();
        // The code is then read back from the server rather than from any message.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.code)).setText(AccountServer.sentCode("13800000003"));
        ((EditText) reset.findViewById(R.id.password)).setText("newpass");
        Thread.sleep(1000); // OnMultiClickListener passes one click a second
        reset.findViewById(R.id.email_sign_in_button).performClick();
        // Success finishes the reset screen with RESET_ACCESS and also signs the user out.
        await(reset::isFinishing);
        assertEquals(LibResetPassword.RESET_ACCESS, shadowOf(reset).getResultCode());
        assertFalse(ScyhAccountLib.getInstance().isLogin());

        // The results are passed up by hand: reset to sub settings, then the sub settings' own
        // result to the centre, which then shows the sign-in label.
        shadowOf(sub).receiveResult(toReset.intent, LibResetPassword.RESET_ACCESS, null);
        shadowOf(centre).receiveResult(toSub.intent, shadowOf(sub).getResultCode(), null);
        assertEquals("安全登录", ((Button) centre.findViewById(R.id.user_btn_nick_name)).getText().toString());
    }

    @Test
    public void signingOutInSubSettingsShowsTheSignInButton() throws Exception {
        LibUserCenterMain centre = openCentreSignedIn("13800000004");
        ShadowActivity.IntentForResult toSub = clickForResult(centre, R.id.lib_usercenter_iv_set_sub);
        LibUserCenterSub sub = Robolectric.buildActivity(LibUserCenterSub.class, toSub.intent).setup().get();
        // The centre only refreshes its button once the sub settings' result is handed to it.
        sub.findViewById(R.id.tv_logout).performClick();
        shadowOf(centre).receiveResult(toSub.intent, shadowOf(sub).getResultCode(), null);
        assertEquals("安全登录", ((Button) centre.findViewById(R.id.user_btn_nick_name)).getText().toString());
        assertFalse(ScyhAccountLib.getInstance().isLogin());
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, so the PNG written below and the
     * uploaded image decode to true sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tappingThePortraitPicksCutsAndUploadsTheNewAvatar() throws Exception {
        LibUserCenterMain centre = openCentreSignedIn("13800000005");
        centre.findViewById(R.id.login_rounded_view).performClick();
        // Tapping the portrait starts a selector screen, which in turn asks the system for any
        // image.
        Activity selector = next(centre);
        ShadowActivity.IntentForResult pick = shadowOf(selector).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        File photo = new File(selector.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picked file goes back to the selector, whose own result then goes to the centre.
        shadowOf(selector).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(centre).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        String id = ScyhAccountLib.getInstance().getLoginAccountId();
        // The upload runs off the main thread, so the test polls the server until an avatar is
        // stored for this account.
        await(() -> AccountServer.avator(id) != null);
        byte[] uploaded = AccountServer.avator(id);
        // The 30-wide, 20-high picture is expected to arrive 20 wide, the size of its shorter
        // side, after cutting.
        assertEquals(20, BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length).getWidth());
        ImageView portrait = centre.findViewById(R.id.login_rounded_view);
        await(() -> portrait.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) portrait.getDrawable()).getBitmap().getWidth() == 20);
    }

    @Test
    public void aPhoneSignsInAgainAndAWrongPasswordIsRefused() throws Exception {
        openCentreSignedIn("13800000006");
        // Signing out keeps the account on the server, so the same phone and password sign in
        // again.
        ScyhAccountLib.getInstance().logout(null);
        LibUserCenterMain again = openCentreSignedIn("13800000006");
        assertEquals("用户0006", ((Button) again.findViewById(R.id.user_btn_nick_name)).getText().toString());

        ScyhAccountLib.getInstance().logout(null);
        LibLogin wrong = signIn(next(tapEntry("个人中心")), "13800000006", "wrong");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in leaves the login screen open for another try.
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void closingTheCentreLeavesNoReceiverBehind() {
        // Built straight, without the home screen; destroy runs the centre's teardown.
        Robolectric.buildActivity(LibUserCenterMain.class).setup().destroy();
        // Any receiver the centre registered for portrait updates must be gone once it is
        // destroyed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent("action_head_picture_update")).isEmpty());
    }

    @Test
    public void metroOpensFromTheHomeScreen() throws Exception {
        MetroActivity metro = next(tapEntry("地铁"));
        assertTrue(metro.findViewById(android.R.id.content).isShown());
    }

    /** From the home screen into the user centre, then signed in through the sign-in screen. */
    private LibUserCenterMain openCentreSignedIn(String phone) throws Exception {
        LibUserCenterMain centre = next(tapEntry("个人中心"));
        LibLogin login = signIn(centre, phone, "secret");
        // The sign-in screen finishes only after the server accepts the password.
        await(login::isFinishing);
        // Handing the login result to the centre makes it show the signed-in nickname.
        shadowOf(centre).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Thread.sleep(1000); // OnMultiClickListener passes one click a second
        return centre;
    }

    /** Opens the sign-in screen from the centre and sends the phone and password. */
    private static LibLogin signIn(LibUserCenterMain centre, String phone, String password) {
        // While signed out, the nickname button opens the sign-in screen for a result.
        ShadowActivity.IntentForResult toLogin = clickForResult(centre, R.id.user_btn_nick_name);
        LibLogin login = Robolectric.buildActivity(LibLogin.class, toLogin.intent).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.email_sign_in_button).performClick();
        return login;
    }

    private static ShadowActivity.IntentForResult clickForResult(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The intent is needed later to hand the result back with receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
