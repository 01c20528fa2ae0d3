/*
 * Runs the user center screen, which shows either the logged-in nickname and cached avatar or a
 * login entry. Every row tap goes through one shared click listener, which opens the store,
 * support, share, feedback, about, manual, agreements, login, sub-settings or the avatar picker.
 * refreshView rebuilds the header; onCreate calls it, a broadcast receiver registered in onCreate
 * and unregistered in onDestroy calls it, and a successful login result calls it. onActivityResult
 * uploads a cropped avatar (request 21) and caches it under the files directory, and it also
 * handles login and sub-settings results. Back press and the toolbar home button both return the
 * same result intent with RESULT_OK.
 */
package cn.rennolor.scyh_account.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.R;
import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.floatingeditor.Editor_Callback;
import cn.rennolor.scyh_account.floatingeditor.Editor_FloatActivity;
import cn.rennolor.scyh_account.floatingeditor.Editor_Holder;
import cn.rennolor.scyh_account.model.account.AccountModel;
import cn.rennolor.scyh_account.model.app.AppOperationModel;
import cn.rennolor.scyh_account.model.app.Pojo_AppModel;
import cn.rennolor.scyh_account.net.NetTrafficImpl;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;
import cn.rennolor.scyh_account.utils.LibSpCache;
import cn.rennolor.scyh_account.utils.LibUtils;
import cn.rennolor.scyh_account.utils.UploadUtil;
import cn.rennolor.scyh_account.view.SharePopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.itheima.roundedimageview.RoundedImageView;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

public class LibUserCenterMain extends LibBridgeActivity {
    public static final String IS_UPDATE_HEAD_PORTRAIT = "is_update_head_portrait";
    /**
     * Request codes for onActivityResult. Only REQUEST_LOGIN and REQUEST_TO_SUB_SETTING have cases
     * there, so results for REQUEST_OPEN_VIP (used to open LibAbout) and REQUEST_OPERATION fall to
     * the default branch. The avatar picker uses the bare value 21.
     */
    private static final int REQUEST_OPEN_VIP = 3000;
    private static final int REQUEST_OPERATION = 3006;
    private static final int REQUEST_LOGIN = 3004;
    private static final int REQUEST_TO_SUB_SETTING = 3005;

    /**
     * Most entries come as a RelativeLayout plus LinearLayout pair. Both views of a pair get the
     * same listener and are matched together in onMultiClick, so either view triggers the same
     * action.
     */
    private RelativeLayout rlLove;
    private LinearLayout ly_usercenter_love;
    private RelativeLayout rlKefu;
    private LinearLayout ly_usercenter_kefu;
    private RelativeLayout rlShare;
    private LinearLayout ly_usercenter_share;
    private RelativeLayout rlFeedback;
    private LinearLayout ly_usercenter_feedback;
    private RelativeLayout mRlAbout;
    private LinearLayout ly_usercenter_about;
    private LinearLayout ly_usercenter_policy;
    private LinearLayout ly_usercenter_clause;
    private RelativeLayout mRlPolicy;
    private RelativeLayout mRlClause;
    private RelativeLayout rl_usercenter_operation;
    private Button btn_login;
    private ImageView lib_usercenter_iv_set_sub;
    private RoundedImageView mHeadPortrait;
    private BroadcastReceiver headPictureReceiver;

    /**
     * Set by refreshView whenever it finds a logged-in account; feedback and the avatar upload
     * callback read it from here.
     */
    private AccountModel user;
    /**
     * A single result intent is reused by both exit paths, so any extra put on it before exit
     * reaches the caller.
     */
    private final Intent returnedIt = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_page_usercenter_main);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        rlLove = findViewById(R.id.user_rl_love);
        rlLove.setOnClickListener(onMultiClickListener);
        ly_usercenter_love = findViewById(R.id.ly_usercenter_love);
        ly_usercenter_love.setOnClickListener(onMultiClickListener);

        rlKefu = findViewById(R.id.user_rl_kefu);
        rlKefu.setOnClickListener(onMultiClickListener);
        ly_usercenter_kefu = findViewById(R.id.ly_usercenter_kefu);
        ly_usercenter_kefu.setOnClickListener(onMultiClickListener);

        rlShare = findViewById(R.id.user_rl_share);
        rlShare.setOnClickListener(onMultiClickListener);
        ly_usercenter_share = findViewById(R.id.ly_usercenter_share);
        ly_usercenter_share.setOnClickListener(onMultiClickListener);

        rlFeedback = findViewById(R.id.user_rl_feedback);
        rlFeedback.setOnClickListener(onMultiClickListener);
        ly_usercenter_feedback = findViewById(R.id.ly_usercenter_feedback);
        ly_usercenter_feedback.setOnClickListener(onMultiClickListener);

        mRlAbout = findViewById(R.id.rl_usercenter_about);
        mRlAbout.setOnClickListener(onMultiClickListener);
        ly_usercenter_about = findViewById(R.id.ly_usercenter_about);
        ly_usercenter_about.setOnClickListener(onMultiClickListener);

        rl_usercenter_operation = findViewById(R.id.rl_usercenter_operation);
        rl_usercenter_operation.setOnClickListener(onMultiClickListener);

        mRlPolicy = findViewById(R.id.rl_usercenter_policy);
        mRlPolicy.setOnClickListener(onMultiClickListener);
        ly_usercenter_policy = findViewById(R.id.ly_usercenter_policy);
        ly_usercenter_policy.setOnClickListener(onMultiClickListener);

        mRlClause = findViewById(R.id.rl_usercenter_clause);
        mRlClause.setOnClickListener(onMultiClickListener);
        ly_usercenter_clause = findViewById(R.id.ly_usercenter_clause);
        ly_usercenter_clause.setOnClickListener(onMultiClickListener);

        mHeadPortrait = findViewById(R.id.login_rounded_view);
        mHeadPortrait.setOnClickListener(onMultiClickListener);

        btn_login = findViewById(R.id.user_btn_nick_name);
        lib_usercenter_iv_set_sub = findViewById(R.id.lib_usercenter_iv_set_sub);
        lib_usercenter_iv_set_sub.setOnClickListener(onMultiClickListener);

        Pojo_AppModel appModel = ScyhAccountLib.getInstance().getApp();
        // The share row is made visible only when json_share_ parses to a non-empty object whose
        // text_ is non-empty; otherwise its visibility stays as the layout sets it.
        if (appModel != null && appModel.getJson_share_() != null && !appModel.getJson_share_().isEmpty()) {
            JSONObject share_json = JSON.parseObject(appModel.getJson_share_());
            if (share_json != null && !share_json.isEmpty() && !TextUtils.isEmpty(share_json.getString("text_"))) {
                rlShare.setVisibility(View.VISIBLE);
            }
        }

        AppOperationModel operationModel = ScyhAccountLib.getInstance().getOperation();
        // The manual row is visible exactly when the operation model exists and carries a manual.
        if (operationModel != null && operationModel.getOperationManual() != null)
            rl_usercenter_operation.setVisibility(View.VISIBLE);
        else
            rl_usercenter_operation.setVisibility(View.GONE);

        refreshView();

        // Any broadcast with action action_head_picture_update re-runs refreshView. The receiver
        // must be unregistered in onDestroy, or the activity leaks it.
        headPictureReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshView();
            }
        };
        this.registerReceiver(headPictureReceiver, new IntentFilter("action_head_picture_update"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate and runs before super.onDestroy.
        unregisterReceiver(headPictureReceiver);
        super.onDestroy();
    }

    private void refreshView() {
        /*
        已登录时显示昵称，有头像时显示头像（本地头像文件不存在时使用默认头像）；否则显示登录入口
         */
        if (ScyhAccountLib.getInstance().isLogin()) {
            // If the library reports logged in but returns no account, the code falls through to
            // the login entry below.
            user = ScyhAccountLib.getInstance().getLoginAccount();
            if (user != null) {
                btn_login.setText(user.getNickname());
                // The nickname button is not clickable while logged in; the logged-out branch
                // below attaches the listener again.
                btn_login.setOnClickListener(null);

                // With an empty avator the portrait is left unchanged. Otherwise the cached file
                // name, keyed by account, is resolved under filesDir/avator (for example
                // filesDir/avator/<name>), and the default icon is used if that file is gone.
                if (!TextUtils.isEmpty(user.getAvator())) {
                    String avator = LibSpCache.getInstance(getInstance()).getAvator(user.getAccount());
                    String folderName = "avator";
                    String path = getInstance().getFilesDir().getAbsolutePath() + File.separator + folderName + File.separator + avator;
                    File file = new File(path);
                    if (file.exists())
                        mHeadPortrait.setImageBitmap(LibUtils.getLocalBitmap(file.getAbsolutePath()));
                    else
                        mHeadPortrait.setImageResource(R.drawable.libic_user_unlogin);
                }
                return;
            }
        }
        // Logged-out header: the same button now starts login through the btn_login branch of
        // onMultiClickListener.
        btn_login.setText("安全登录");
        btn_login.setOnClickListener(onMultiClickListener);
    }

    private void setPicToView(Intent picData) {
        Bundle bundle = picData.getExtras();
        if (bundle != null) {
            Bitmap bitmap = bundle.getParcelable("data");
            File file = null;

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File data = new File(LibUtils.getCacheDir("", this.getInstance()));
                if (!data.exists()) {
                    if (!data.mkdirs()) {
                        Log.e("test", "文件夹创建失败");
                    } else {
                        Log.e("test", "文件夹创建成功");
                    }
                }
                file = new File(data, System.currentTimeMillis() + ".jpg");
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (file == null) {
                return;
            }

            mHeadPortrait.setImageBitmap(bitmap);
            returnedIt.putExtra(IS_UPDATE_HEAD_PORTRAIT, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Both exit paths set RESULT_OK with returnedIt, so the caller sees the same result
        // whether the user leaves by back press or the toolbar home button.
        setResult(RESULT_OK, returnedIt);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK, returnedIt);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result of PictureSelector.create(this, 21) from the portrait tap. Only a cropped
            // picture is uploaded; a null data intent or an uncropped pick does nothing.
            case 21:
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    if (pictureBean.isCut()) {
                        //网络请求上传头像
                        UploadUtil uploadUtil = UploadUtil.getInstance();
                        File file = new File(pictureBean.getPath());
                        String name = "avator";
                        // The upload target is serverUrl, then the upload path, then the logged-in
                        // account id. The file is sent under the field name avator with an empty
                        // parameter map.
                        String url = NetTrafficImpl.serverUrl() + "/account-server/api/common/upload_avator/" + ScyhAccountLib.getInstance().getLoginAccountId();
                        uploadUtil.uploadFile(file, name, url, new HashMap<>());

                        uploadUtil.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
                            @Override
                            public void initUpload(int fileSize) {
                            }

                            @Override
                            public void onUploadProcess(int uploadSize) {
                            }

                            @Override
                            public void onUploadDone(int responseCode, String message) {
                                // Success needs responseCode 1, a non-empty body that parses to a
                                // non-empty JSON object, and code 0 inside it. A non-zero code
                                // shows the server message and returns early, which skips the
                                // cache cleanup. A missing body or any other responseCode shows
                                // the raw message and deletes the picker's cached images.
                                if (responseCode == 1 && !TextUtils.isEmpty(message)) {
                                    JSONObject object = JSON.parseObject(message);
                                    if (object != null && !object.isEmpty()) {
                                        if (object.getIntValue("code") == 0) {
                                            //上传成功（不需要解析返回数据）

                                            //替换头像
                                            String avatorName = ScyhAccountLib.getInstance().getLoginAccountId();
                                            String folderName = "avator";
                                            String path = getInstance().getFilesDir().getAbsolutePath() + File.separator + folderName + File.separator + avatorName;
                                            mHeadPortrait.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
                                            LibUtils.copyFile(pictureBean.getPath(), path);

                                            //存储头像文件名称到本地
                                            LibSpCache.getInstance(getInstance()).saveAvator(user.getAccount(), avatorName);
                                        } else {
                                            ts(object.getString("message"));
                                        }
                                        return;
                                    }
                                }
                                ts(message);
                                FileUtils.deleteAllCacheImage(LibUserCenterMain.this);
                            }
                        });
                    }
                }
                break;
            case REQUEST_LOGIN:
                // The login result is handed to the library together with the request and result
                // codes; success re-runs refreshView and failure shows a toast.
                ScyhAccountLib.getInstance().onLoginCallback(new ScyhAccountLib.ILoginCallback() {
                    @Override
                    public void success() {
                        refreshView();
                    }

                    @Override
                    public void failed() {
                        Toast.makeText(LibUserCenterMain.this, "登录失败了", Toast.LENGTH_SHORT).show();
                    }
                }, requestCode, resultCode, data);
                break;
            case REQUEST_TO_SUB_SETTING:
                // After a logout or password reset in the sub settings, the header is set to its
                // logged-out look directly, without calling refreshView.
                if (resultCode == LibUserCenterSub.RESULT_LOGOUT || resultCode == LibUserCenterSub.RESULT_RESET_PASSWORD) {
                    mHeadPortrait.setImageResource(R.drawable.libic_user_unlogin);
                    btn_login.setText("安全登录");
                    btn_login.setOnClickListener(onMultiClickListener);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getInstance() {
        return this;
    }

    private final OnMultiClickListener onMultiClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            // Dispatches by view id, testing the branches in order so the first match wins. The
            // portrait branch also requires a logged-in state, so portrait taps while logged out
            // do nothing.
            if (v.getId() == rlLove.getId() || v.getId() == ly_usercenter_love.getId()) {
                // Opens this app's own store listing through a market: URI. If no app handles it,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getInstance().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    ts("无法启动应用市场");
                }
            } else if (v.getId() == rlKefu.getId() || v.getId() == ly_usercenter_kefu.getId()) {
                Intent it = new Intent(LibUserCenterMain.this, LibKefu.class);
                // app here is an inherited field, separate from the local app declared in the
                // share branch below.
                it.putExtra("title", app.getKefu_name_());
                it.putExtra("code", app.getKefu_code_());
                it.putExtra("tel", app.getTelephone_());
                startActivity(it);
            } else if (v.getId() == rlShare.getId() || v.getId() == ly_usercenter_share.getId()) {
                // With usable share JSON, a popup holding text_ is shown at the bottom. Otherwise
                // the tap falls back to the same store link as the love row.
                Pojo_AppModel app = ScyhAccountLib.getInstance().getApp();
                if (app != null && app.getJson_share_() != null && !app.getJson_share_().isEmpty()) {
                    JSONObject share_json = JSON.parseObject(app.getJson_share_());
                    if (share_json != null && !share_json.isEmpty()) {
                        String shareText = share_json.getString("text_");
                        SharePopupWindow share = new SharePopupWindow(LibUserCenterMain.this, shareText);
                        share.showAtLocation(rlShare, Gravity.BOTTOM, 0, 0);
                        return;
                    }
                }
                Uri uri = Uri.parse("market://details?id=" + getInstance().getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    ts("无法启动应用市场");
                }
            } else if (v.getId() == rlFeedback.getId() || v.getId() == ly_usercenter_feedback.getId()) {
                feedback();
            } else if (v.getId() == mRlAbout.getId() || v.getId() == ly_usercenter_about.getId()) {
                Intent intent = new Intent(getInstance(), LibAbout.class);
                startActivityForResult(intent, REQUEST_OPEN_VIP);
            } else if (v.getId() == rl_usercenter_operation.getId()) {
                Intent intent = new Intent(getInstance(), LibOperation.class);
                startActivityForResult(intent, REQUEST_OPERATION);
            } else if (v.getId() == mRlPolicy.getId() || v.getId() == ly_usercenter_policy.getId()) {
                LibAgreements.start("隐私政策", LibSpCache.getInstance(getInstance()).getPolicy(), getInstance());
            } else if (v.getId() == mRlClause.getId() || v.getId() == ly_usercenter_clause.getId()) {
                LibAgreements.start("软件使用协议", LibSpCache.getInstance(getInstance()).getClause(), getInstance());
            } else if (v.getId() == btn_login.getId()) {
                ScyhAccountLib.getInstance().login(LibUserCenterMain.this);
            } else if (v.getId() == lib_usercenter_iv_set_sub.getId()) {
                Intent intent = new Intent(getInstance(), LibUserCenterSub.class);
                startActivityForResult(intent, REQUEST_TO_SUB_SETTING);
            } else if (v.getId() == mHeadPortrait.getId() && ScyhAccountLib.getInstance().isLogin()) {
                //选择并裁剪新头像，结果在onActivityResult的21中上传
                PictureSelector.create(LibUserCenterMain.this, 21).selectPicture(true);
            }
        }
    };

    /**
     * Opens a floating editor built from the component layout and its cancel, send and input view
     * ids. Only a submit with non-empty text has any effect.
     */
    private void feedback() {
        Editor_Callback callBack = new Editor_Callback() {
            @Override
            public void onAttached(ViewGroup viewGroup) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSubmit(String text) {
                if (!TextUtils.isEmpty(text)) {
                    // When no account was cached by refreshView, the success toast is shown but
                    // nothing is sent.
                    if (user == null) {
                        ts("反馈成功");
                        return;
                    }
                    NetTrafficImpl netTraffic = new NetTrafficImpl(getInstance());
                    NetTrafficImpl.ITrafficCallback<Boolean> callback = new NetTrafficImpl.ITrafficCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean response) {
                            if (response) {
                                ts("反馈成功");
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            ts(errorMsg);
                        }
                    };
                    // Sends the account id, library app id, text and account phone. A false
                    // response shows nothing, and a failure shows the server's error message.
                    netTraffic.feedback(callback, user.getId(), ScyhAccountLib.getInstance().getAppId(), text, user.getPhone());
                }
            }
        };
        Editor_Holder holder = new Editor_Holder(R.layout.lib_view_component_write, R.id.tv_cancel, R.id.tv_send, R.id.et_write);
        // The editor is opened with the application context and empty starting text.
        Editor_FloatActivity.openEditor(getApplicationContext(), callBack, holder, "");
    }
}
