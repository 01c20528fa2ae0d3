/*
 * Hosts a two-page ViewPager for writing and saving a Markdown note: page 0 is an editing fragment
 * and page 1 is a rendered preview fragment. When the intent carries a serialized EntityMarkDown
 * under LAUNCH_DATA, both fragments start with its title and content and the pager opens on the
 * preview; otherwise both start empty on the edit page. Shortcut icons send their clicks to the
 * editor's PerformEditable, and the photo, link and table shortcuts first collect input from the
 * gallery or a dialog. saveAndExit writes the preview bitmap to a cached JPEG, then inserts the
 * record through the database DAO on an IO thread and finishes on the main thread. The disposable
 * that holds those inserts is released in onDestroy.
 */
package com.obtador.calendertool.markdown;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.rennolor.scyh_account.ScyhAccountLib;

import com.obtador.calendertool.MyApplication;
import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityMarkDown;
import com.obtador.calendertool.threadpools.AppUtils;
import com.obtador.calendertool.threadpools.IDCenterUtils;
import com.obtador.calendertool.utils.FileUtils;
import com.obtador.calendertool.utils.TimeUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class EditorActivity extends BaseActivity implements IEditorActivityView, View.OnClickListener {
    private static final String TAG = "EditorActivity";

    /**
     * Title and content the screen was launched with, or empty for a new note; isModify compares
     * the editor's current text against these trimmed values.
     */
    private String receiveTitle = "";
    private String receiveContent = "";
    public static final String LAUNCH_DATA = "data";
    public static final String SCREEN_SHOT_PATH= "screen_shot_path";
    public static final String SHARED_ELEMENT_NAME = "SHARED_ELEMENT_NAME";
    /**
     * Request code for the gallery pick started in onClick; onActivityResult handles a result only
     * when it carries this code.
     */
    private final int SYSTEM_GALLERY = 1;

    protected ViewPager mViewPager;
    private EditorFragment mEditorFragment;
    private EditorMarkdownFragment mEditorMarkdownFragment;
    /**
     * Holds the database insert subscriptions made in saveAndExit so that onDestroy can cancel any
     * that are still pending.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Record passed in through LAUNCH_DATA; it stays null for a new note, and isDataLaunch,
     * getOldMarkdown and the save dialog depend on that.
     */
    private EntityMarkDown entityMarkDown;
    private ExpandableLinearLayout mExpandLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the panel looked up in onCreateAfter, so it is null until that method has run.
     */
    public ExpandableLinearLayout getExpandLayout() {
        return mExpandLayout;
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        mExpandLayout = findViewById(R.id.action_other_operate);
        // The adapter is attached before the fragment fields are assigned below; this works
        // because getItem reads those fields only when the pager builds its pages during layout,
        // after this method returns.
        mViewPager = findViewById(R.id.pager);
        initViewPager();
        initTab();
        //设置共享元素过渡名
        ViewCompat.setTransitionName(mViewPager, SHARED_ELEMENT_NAME);
        // The path extra is read for both launch modes but is handed only to the editing fragment.
        String path=getIntent().getStringExtra("path");
        if (getIntent() != null && getIntent().getSerializableExtra(LAUNCH_DATA)!=null) {
             entityMarkDown = (EntityMarkDown) getIntent().getSerializableExtra(LAUNCH_DATA);
            mEditorFragment = EditorFragment.getInstance(entityMarkDown.getTitle(),entityMarkDown.getContent(),path);
            mEditorMarkdownFragment =  EditorMarkdownFragment.getInstance(entityMarkDown.getTitle(),entityMarkDown.getContent());
            receiveTitle = entityMarkDown.getTitle();
            receiveContent = entityMarkDown.getContent();
            // Passing false jumps straight to the preview page without a scroll animation.
            mViewPager.setCurrentItem(1,false);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("预览");
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("编辑");
            }
            mEditorFragment = EditorFragment.getInstance("","",path);
            mEditorMarkdownFragment =  EditorMarkdownFragment.getInstance();
        }
        // The lambda reads mEditorFragment each time the panel finishes toggling, so it always
        // reaches the fragment chosen in the branch above.
        mExpandLayout.setOnToggleFinishListener(expanded ->
                mEditorFragment.expandChanged(expanded)
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here cancels an insert that is still running, so its callbacks cannot call
        // finish on a destroyed activity.
        mDisposable.dispose();
    }

    private void initViewPager() {
        mViewPager.setAdapter(new EditFragmentAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle("编辑");
                    }
                } else if (position == 1) {
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle("预览");
                    }
                    RxEvent rxEvent = new RxEvent(3);
                    RxEventBus.getInstance().send(rxEvent);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if(mExpandLayout.isExpanded()){
                    mExpandLayout.collapse(true);
                }
            }
        });
    }
    /**
     * Each tab registers this activity as its click listener under a shortcut view id, and onClick
     * dispatches on that id.
     */
    private void initTab(){
        TabIconView tabIconView = findViewById(R.id.tabIconView);
        tabIconView.addTab(R.drawable.ic_shortcut_format_list_bulleted,R.id.id_shortcut_list_bulleted,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_list_numbers,R.id.id_shortcut_format_numbers,this);
        tabIconView.addTab(R.drawable.ic_shortcut_insert_photo,R.id.id_shortcut_insert_photo,this);
        tabIconView.addTab(R.drawable.ic_shortcut_console,R.id.id_shortcut_console,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_bold,R.id.id_shortcut_format_bold,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_italic,R.id.id_shortcut_format_italic,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_header_1,R.id.id_shortcut_format_header_1,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_header_2,R.id.id_shortcut_format_header_2,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_header_3,R.id.id_shortcut_format_header_3,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_quote,R.id.id_shortcut_format_quote,this);
        tabIconView.addTab(R.drawable.ic_shortcut_xml,R.id.id_shortcut_xml,this);
        tabIconView.addTab(R.drawable.ic_shortcut_minus,R.id.id_shortcut_minus,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_strikethrough,R.id.id_shortcut_format_strikethrough,this);
        tabIconView.addTab(R.drawable.ic_shortcut_grid,R.id.id_shortcut_grid,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_header_4,R.id.id_shortcut_format_header_4,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_header_5,R.id.id_shortcut_format_header_5,this);
        tabIconView.addTab(R.drawable.ic_shortcut_format_header_6,R.id.id_shortcut_format_header_6,this);
    }
    @Override
    public void onFailure(int code, String msg, int type) {
        // No action button is added.
        showSnackbar(getWindow().getDecorView(),msg,Snackbar.LENGTH_SHORT,null,null);
    }

    @Override
    public void showWait(String msg, boolean isBack, int type) {
        super.showWaitDialog(msg, isBack);
    }

    @Override
    public void hideWait(int type) {
        super.hideWaitDialog();
    }

    @Override
    public void onClick(View v) {
        if(R.id.id_shortcut_insert_photo==v.getId()){
            Intent i = new Intent();
            i.setAction(Intent.ACTION_PICK);
            i.setType("image/*");
            startActivityForResult(i, SYSTEM_GALLERY);
        }else if(R.id.id_shortcut_insert_link==v.getId()){
            insertLink(this, mEditorFragment.getPerformEditable());
        }else if(R.id.id_shortcut_grid==v.getId()){
            insertTable(this, mEditorFragment.getPerformEditable());
        }else{
            mEditorFragment.getPerformEditable().onClick(v);
        }

    }
    /**
     * Returns the launch record, or null when the screen was opened for a new note.
     */
    public EntityMarkDown getOldMarkdown(){
        return entityMarkDown;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_editor_act, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // On the edit page the fragment's onBackPressed result decides whether the home press is
        // consumed; on the preview page the fragment's onNoSave runs and the press is always
        // consumed.
        if (id == android.R.id.home) {
            if (mViewPager.getCurrentItem() == 0) {
                return mEditorFragment.onBackPressed();
            } else {
                mEditorFragment.onNoSave();
                return true;
            }
        }
        if (id == R.id.action_preview) {
            mViewPager.setCurrentItem(1, true);
            return true;
        }
        if (id == R.id.action_edit) {
            mViewPager.setCurrentItem(0, true);
            return true;
        }

        // Saving and taking the screenshot are left entirely to the editing fragment.
        if (id == R.id.action_submit) {
            mEditorFragment.saveNoteAndScreenShot();
            return false;
        }
        return  false;
    }

    /**
     * 以已有数据启动时：有修改则询问是否保存，否则直接关闭。
     *
     * @param receiveTitle
     * @param receiveContent
     */
    public void   checkLaunchMode(final String receiveTitle, final String receiveContent) {
        if (isDataLaunch()) {
            if (isModify()) {
                DialogUtil.simpleMPDialog(this, "是否保存修改", new DialogUtil.OnThreeOptionListener() {
                    @Override
                    public void positive(DialogInterface dlg) {
                        // Positive saves and exits, neutral only closes the dialog and keeps the
                        // user editing, and negative finishes without saving.
                        saveAndExit(receiveTitle, receiveContent,entityMarkDown);
                    }

                    @Override
                    public void neutral(DialogInterface dlg) {
                        dlg.dismiss();
                    }

                    @Override
                    public void negative(DialogInterface dlg) {
                        finish();
                    }
                });
            } else {
                finish();
            }
        }
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    public boolean isModify() {
        // Trimming both launch strings means leading or trailing whitespace alone should not count
        // as a change, provided the fragment trims its side the same way.
        return mEditorFragment.isModify(receiveTitle.trim(), receiveContent.trim());
    }

    public boolean isDataLaunch() {
        return entityMarkDown != null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key only shows a toast and is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            Toast.makeText(this, "展开", Toast.LENGTH_SHORT).show();
            return true;
        }else if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back on the preview page calls onNoSave and is consumed. On the edit page it is
            // consumed only when the fragment's onBackPressed returns true; otherwise default back
            // handling runs.
            if(mViewPager.getCurrentItem()!=0){
                mEditorFragment.onNoSave();
                return true;
            }else{
                if(mEditorFragment.onBackPressed()){
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach the
     * resumed state, while the other page is held at started.
     */
    private class EditFragmentAdapter extends FragmentPagerAdapter {

        public EditFragmentAdapter(FragmentManager fm) {
            super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the editor and every other position is the preview; getCount limits
            // the pager to these two pages.
            if (position == 0) {
                return mEditorFragment;
            } else {
                return mEditorMarkdownFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    protected void onPause() {
        // An event with code 4 is sent before super.onPause, so listeners hear it while the
        // activity is still in its resumed state.
        RxEvent rxEvent = new RxEvent(4);
        RxEventBus.getInstance().send(rxEvent);
        super.onPause();
    }
    /**
     * The picked content Uri is resolved to a file path through the MediaStore DATA column using
     * managedQuery. The file is copied into the cache under a freshly generated key, and the
     * copy's file Uri is then passed to the editable as a photo insert.
     */
    public static void pickPhotoResult( PerformEditable editable, Intent data, Activity activity){
        Uri uri = data.getData();
        /** 利用query获取图片真实路径 */
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualImageCursor = activity.managedQuery(uri, proj, null, null, null);

        if (actualImageCursor != null){
            int actual_image_column_index = actualImageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            actualImageCursor.moveToFirst();
            String img_path = actualImageCursor.getString(actual_image_column_index);
            int dotIndex = img_path == null ? -1 : img_path.lastIndexOf(".");
            // The suffix keeps the dot: "/x/y.png" gives ".png", so the cache key becomes the
            // generated key followed by ".png". A file name without a dot gives no suffix.
            String houzui = dotIndex < 0 || dotIndex < img_path.lastIndexOf('/') ? "" : img_path.substring(dotIndex);
            String fileKey = IDCenterUtils.getFileKeyMarkdownAttache()+houzui;
            System.out.println("临时的文件路径\t"+fileKey);
            try {
                // A failed copy or a bad returned path is caught below and shown as the same
                // failure toast as a missing cursor.
                String savePath = FileUtils.copyFile2Cache(img_path,fileKey);
                File cachedImage= new File(savePath);
                //延迟插入图片
                new Handler().postDelayed(() -> editable.perform(R.id.id_shortcut_insert_photo, Uri.fromFile(cachedImage)), 300);
            } catch (Exception e) {
                Log.e(TAG, "pickPhotoResult: ",e);
                Toast.makeText(activity,"添加图片失败，请稍候再试...",Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity,"添加图片失败，请稍候再试...",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //调用相册回传过来的值
        if (resultCode == RESULT_OK && requestCode == SYSTEM_GALLERY) {
            pickPhotoResult(mEditorFragment.getPerformEditable(),data,this);
        }

            super.onActivityResult(requestCode, resultCode, data);
    }




    /**
     * markdown 插入表格
     * @param context
     * @param editable
     */
    public static void insertTable(Context context, PerformEditable editable){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_common_input_table_view, null);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("插入表格")
                .setView(dialogView)
                .show();
        TextInputLayout rowHint =  dialogView.findViewById(R.id.rowNumberHint);
        TextInputLayout columnHint =  dialogView.findViewById(R.id.columnNumberHint);
        EditText rowNumber = dialogView.findViewById(R.id.rowNumber);
        EditText columnNumber = dialogView.findViewById(R.id.columnNumber);
            dialogView.findViewById(R.id.sure).setOnClickListener(view -> {
                String rowStr=rowNumber.getText().toString().trim();
                String columnStr=columnNumber.getText().toString().trim();
                // Fields are checked in order, so a column error can appear only once the row
                // field is filled. Earlier errors are cleared only after both fields pass.
                if(Check.isEmpty(rowStr)){
                    rowHint.setError("不能为空");
                    return;
                }
                if(Check.isEmpty(columnStr)){
                    columnHint.setError("不能为空");
                    return;
                }
                if(rowHint.isErrorEnabled()){
                    rowHint.setErrorEnabled(false);
                }
                if(columnHint.isErrorEnabled()){
                    columnHint.setErrorEnabled(false);
                }
                editable.perform(R.id.id_shortcut_grid,Integer.parseInt(rowStr),Integer.parseInt(columnStr));
                dialog.dismiss();
            });
            dialogView.findViewById(R.id.cancel).setOnClickListener(view -> {
                dialog.dismiss();
            });

        // The builder's show() has already displayed this dialog; calling show again leaves it on
        // screen.
        dialog.show();

    }
    /**
     * markdown 插入链接
     * @param context
     * @param editable
     */
    public static void insertLink(Context context, PerformEditable editable){
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_common_input_link_view, null);
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.DialogTheme)
                .setTitle("插入链接")
                .setView(dialogView)
                .show();
        TextInputLayout inputNameHint = dialogView.findViewById(R.id.inputNameHint);
        TextInputLayout inputHint = dialogView.findViewById(R.id.inputHint);
        EditText inputName =  dialogView.findViewById(R.id.name);
        EditText inputText =  dialogView.findViewById(R.id.text);
        inputText.setTextColor(Color.parseColor("#2F2F2F"));
        inputName.setTextColor(Color.parseColor("#2F2F2F"));
        dialogView.findViewById(R.id.sure).setOnClickListener(view -> {
            String inputNameString=inputName.getText().toString().trim();
            String inputTextString=inputText.getText().toString().trim();
            // As with the table dialog, only the first empty field gets an error, and both errors
            // are cleared only when both fields are filled.
            if(Check.isEmpty(inputNameString)){
                inputNameHint.setError("不能为空");
                return;
            }
            if(Check.isEmpty(inputTextString)){
                inputHint.setError("不能为空");
                return;
            }
            if(inputNameHint.isErrorEnabled()){
                inputNameHint.setErrorEnabled(false);
            }
            if(inputHint.isErrorEnabled()){
                inputHint.setErrorEnabled(false);
            }

            editable.perform(R.id.id_shortcut_insert_link,inputNameString,inputTextString);
            dialog.dismiss();
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * 显示 Snackbar，可选带一个操作按钮
     * @param view
     * @param text
     * @param duration
     * @param listener
     * @param actionName
     */
    public static void showSnackbar(View view,String text, int duration, View.OnClickListener listener, String actionName){
        Snackbar snackbar = Snackbar.make(view,text, duration);
        if(listener!=null&& !Check.isEmpty(actionName)){
            snackbar.setAction(actionName,listener);
        }
        snackbar.show();
    }
    public void   saveAndExit(String title,String content,EntityMarkDown entity) {
        // An empty title always stops the save. If the content is also empty the user is told
        // there is nothing to save; otherwise they are asked for a title. A title with empty
        // content is saved.
        if(title==null||title.isEmpty()){

            if(content==null||content.isEmpty()){
                Toast.makeText(this,"没有内容可以保存",Toast.LENGTH_SHORT).show();
                return;
            }else{
                Toast.makeText(this,"请输入一个标题",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The preview fragment supplies the bitmap that becomes the note's thumbnail image.
        Bitmap bitmap=  mEditorMarkdownFragment.getBitmap();
        //获取本地系统的路径
        String filename=IDCenterUtils.getFileKeyScreenCat()+".jpg";
        // The screenshot goes to a temp cache directory under a generated key plus ".jpg", and it
        // is written only when no file with that name already exists.
        File screenshotFile=new File(AppUtils.getCacheDir("temp",MyApplication.getInstance())+File.separator+filename);
        if(!screenshotFile.exists()){
            try {
                screenshotFile.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "saveAndExit: ",e);
            }
            try (FileOutputStream fileOutputStream=new FileOutputStream(screenshotFile)) {
                // JPEG quality 80; an IO failure is only logged, and the save continues with the
                // file path either way.
                bitmap.compress(Bitmap.CompressFormat.JPEG,80,fileOutputStream);
                fileOutputStream.flush();
            } catch (IOException e) {
                Log.e(TAG, "saveAndExit: ",e);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("title",title);
        intent.putExtra("content",content);
        intent.putExtra(SCREEN_SHOT_PATH,screenshotFile.getAbsolutePath());
        // A new note gets a random UUID, the logged-in account id (or "游客" when none is set),
        // matching create and edit timestamps, and sync flag 0.
        if(entity==null){
            EntityMarkDown entityMarkDown=new EntityMarkDown();
            entityMarkDown.setId_(UUID.randomUUID().toString());
            String loginAccountId = ScyhAccountLib.getInstance().getLoginAccountId();
            if(loginAccountId!=null &&!loginAccountId.isEmpty()){
                entityMarkDown.setAccount_id_(loginAccountId);
            }else{
                entityMarkDown.setAccount_id_("游客");
            }
            entityMarkDown.setCreate_at_(TimeUtil.getStringDate());
            entityMarkDown.setTitle(title);
            entityMarkDown.setContent(content);
            entityMarkDown.setImage(screenshotFile.getAbsolutePath());
            entityMarkDown.setEdit_at_(TimeUtil.getStringDate());
            entityMarkDown.setSync_(0);
            // The insert runs on an IO thread, and finish is called on the main thread whether it
            // succeeds or fails, so the screen always closes after a save attempt.
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication())
                    .entityMarkDownDao().insert(entityMarkDown)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::finish, throwable -> {
                        finish();
                        Log.e(TAG, "onActivityResult: ",throwable);
                    })
            );

        }else{
            // An existing record keeps its id and creation time; only its title, content, image
            // path and edit time are updated, its sync flag is set to 1, and it is written through
            // the same insert call.
            entity.setTitle(title);
            entity.setContent(content);
            entity.setImage(screenshotFile.getAbsolutePath());
            entity.setEdit_at_(TimeUtil.getStringDate());
            entity.setSync_(1);
            mDisposable.add(CalenderToolDatabase.getInstance(getApplication())
                    .entityMarkDownDao().insert(entity)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::finish, throwable -> {
                        finish();
                        Log.e(TAG, "onActivityResult: ",throwable);
                    })
            );
        }
    }
    @Override
    public Activity getInstance() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_editor;
    }

    @Override
    public void initData() {

    }

    @Override
    public void otherSuccess(int type) {

    }
}
