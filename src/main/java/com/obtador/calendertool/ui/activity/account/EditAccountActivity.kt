/*
 * Edits or deletes one work-log entry passed in the launching intent under "data", copying its
 * fields into the view model's LiveData, which the data-bound layout shows. The type comes from a
 * bottom popup list whose adapter calls back into onItemClick, the date comes from a time picker,
 * and an image picked through Matisse is shown in onActivityResult. Save and delete each run a
 * Completable from the view model on the io scheduler, then on the main thread either set
 * RESULT_OK and finish or show a toast. Subscriptions are held in mDisposable until onDestroy
 * disposes them, and both back and the home arrow go through a confirmation dialog.
 */
package com.obtador.calendertool.ui.activity.account

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.rennolor.scyh_account.statusbar.StatusBarUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtador.calendertool.R
import com.obtador.calendertool.databinding.ActivityEditAccountBinding
import com.obtador.calendertool.db.entity.EntityWorkLog
import com.obtador.calendertool.threadpools.AppConfig
import com.obtador.calendertool.threadpools.AppUtils
import com.obtador.calendertool.ui.adapter.TextAdapter
import com.obtador.calendertool.ui.fragment.home.ItemClick
import com.obtador.calendertool.utils.TimeUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.alert
import org.jetbrains.anko.sdk25.coroutines.onClick

class EditAccountActivity : AppCompatActivity(), ItemClick<String> {

    val TAG = "EditAccountActivity"
    val viewModel: EditAccountViewModel by viewModels {
        EditAccountViewModel.LiveDataVMFactory
    }
    private lateinit var dataBinding: ActivityEditAccountBinding
    private lateinit var popupWindow: PopupWindow
    /**
     * Holds the save and delete subscriptions so that onDestroy can dispose a pending one and its
     * callbacks do not run on a finished activity.
     */
    val mDisposable = CompositeDisposable()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView<ActivityEditAccountBinding>(
            this,
            R.layout.activity_edit_account
        )
        // Without a lifecycle owner the bound views would not observe the LiveData, so later
        // changes to ldType or ldDate would not reach the screen.
        dataBinding.lifecycleOwner = this
        dataBinding.model = viewModel
        StatusBarUtil.setImmersiveStatusBar(this, true)
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }

        // When the extra is missing, the delete button gets no handler and the fields keep the
        // view model's defaults.
        val mEntity = intent.getParcelableExtra<EntityWorkLog>("data")

        if (null != mEntity) {
            viewModel.ldType.value = mEntity.con_type_
            viewModel.ldDate.value = mEntity.time_
            // Price and number are numeric in the entity and become strings here for the text
            // fields.
            viewModel.ldPrice.value = mEntity.unit_price_.toString()
            viewModel.ldNumber.value = mEntity.number_.toString()
            viewModel.ldRemarks.value = mEntity.remark_
            dataBinding.delete.onClick {
                alert("确定要删除？", "重要提醒") {
                    positiveButton(android.R.string.yes) {
                        // A null Completable means nothing is run, and the dialog just closes.
                        val completable: Completable? = viewModel.delete(mEntity)
                        if (completable != null) {
                            mDisposable.add(completable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // RESULT_OK tells the caller that the entry changed so it can
                                    // refresh.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }, {
                                    Toast.makeText(
                                        this@EditAccountActivity,
                                        "删除失败",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    Log.e(TAG, "onCreate: ", it)
                                }))
                        }
                    }
                    negativeButton(android.R.string.no) {

                    }
                }.show()
            }
        }

        // Must run before any click on rlType, because showPWType reads the lateinit popupWindow.
        initPopupWindow()
        dataBinding.rlType.onClick {
            showPWType()
        }

        // The six true flags turn on the year, month, day, hour, minute and second columns of the
        // picker.
        var pvTime = TimePickerBuilder(
            this,
            OnTimeSelectListener { date, v ->//选中事件回调
                if (null != date) {
                    viewModel.ldDate.value = TimeUtil.getStringDateByFormat(date)
                }
            })
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    true,
                    true,
                    true
                )
            )
            .build()
        dataBinding.date.onClick {
            pvTime.show()
        }
        dataBinding.imgContent.onClick {
            // The picked item comes back in onActivityResult under this same request code.
            Matisse.from(this@EditAccountActivity).choose(MimeType.ofImage())
                .forResult(AppConfig.RequestCodeForActivityResult.SELECTED_REQUEST_CODE.value)
        }
        dataBinding.save.onClick {
            // The entity is forced non-null, so saving throws when the activity was started
            // without "data".
            val completable: Completable? = viewModel.upData(mEntity!!)
            if (completable != null) {
                mDisposable.add(completable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        setResult(Activity.RESULT_OK)
                        finish()
                    }, {
                        Toast.makeText(this@EditAccountActivity, "保存失败", Toast.LENGTH_SHORT).show()
                        Log.e(TAG, "onCreate: ", it)
                    }))
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConfig.RequestCodeForActivityResult.SELECTED_REQUEST_CODE.value) {
            // A null result intent is skipped by let.
            data?.let {
                val mSelected = Matisse.obtainResult(data)
                if (null != mSelected && mSelected.size != 0) {
                    // Only a single picked item is displayed, so a selection of several is
                    // ignored.
                    if (mSelected.size == 1) {
                        val attacheFileBean =
                            AppUtils.getAttacheFileFromUri(this, mSelected[0])
                        val type = attacheFileBean.type_
                        when {
                            // The MIME type from getAttacheFileFromUri decides the case, and only
                            // types starting with "image" are loaded.
                            type.startsWith("image") -> {
                                val options = RequestOptions
                                    .bitmapTransform(RoundedCorners(10))
                                // The picked image is only shown in imgContent and is not passed
                                // to the view model here.
                                Glide.with(this)
                                    .load(mSelected[0])
                                    .apply(options)
                                    .into(dataBinding.imgContent)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the type popup once, and showPWType then reuses it for every tap.
     */
    private fun initPopupWindow() {
        val mView = layoutInflater.inflate(R.layout.pop_window, null)
        popupWindow = PopupWindow(
            mView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it, and focusable lets the back key close it first.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        // The order of this list fixes the positions the adapter reports, while the label string
        // itself is what gets stored as the type.
        val mList = mutableListOf(
            getString(R.string.birthday),
            getString(R.string.activity),
            getString(R.string.holiday),
            getString(R.string.study),
            getString(R.string.work),
            getString(R.string.life),
            getString(R.string.entertainment),
            getString(R.string.other)
        )
        // The activity is passed as the adapter's ItemClick listener, so row taps arrive in
        // onItemClick.
        mView.findViewById<RecyclerView>(R.id.list).adapter =
            TextAdapter(
                mList,
                this,
                0
            )
    }

    private fun showPWType() {
        // The isShowing guard stops a second tap from showing the popup again while it is open.
        if (!popupWindow.isShowing) popupWindow.showAtLocation(
            dataBinding.root,
            Gravity.BOTTOM, 0, 0
        )
    }

    override fun onItemClick(view: View, mPosition: Int, t: String) {
        // The picked label becomes the entry's type, and the popup closes after the choice.
        viewModel.ldType.value = t
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    /**
     * This callback is empty, so clicks reported without a value change nothing.
     */
    override fun onItemClick(view: View, mPosition: Int) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow goes through the same confirmation as the back key.
        return if (item.itemId == android.R.id.home) {
            quit()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so pressing back never leaves the screen without the dialog.
     */
    override fun onBackPressed() {
        quit()
    }

    /**
     * Finishing here sets no result, so the caller gets the default cancelled result and no
     * refresh signal.
     */
    private fun quit() {
        alert(getString(R.string.Contents), getString(R.string.Tips)) {
            positiveButton(android.R.string.yes) {
                finish()
            }
            negativeButton(android.R.string.no) {

            }
        }.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels any save or delete still in flight when the activity goes away.
        mDisposable.dispose()
    }
}
