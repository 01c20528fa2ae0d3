/*
 * Lets the user fill in an entry by picking a type from a bottom popup list, a date and time from
 * a picker, and an image through Matisse. The picked values go into the LiveData fields of
 * AccountViewModel, and the layout is bound to those fields. onViewCreated calls
 * viewModel.init(position) and then builds the popup, so popupWindow exists before showPWType or
 * onItemClick touches it. saveData runs viewModel.save() on the io scheduler and, when it
 * completes, finishes the host activity with RESULT_OK. Each save subscription is kept in
 * mDisposable until onDestroy disposes it.
 */
package com.obtador.calendertool.ui.fragment.account

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.obtador.calendertool.R
import com.obtador.calendertool.databinding.FragmentIncomeBinding
import com.obtador.calendertool.threadpools.AppConfig
import com.obtador.calendertool.threadpools.AppUtils
import com.obtador.calendertool.ui.adapter.TextAdapter
import com.obtador.calendertool.ui.fragment.home.ItemClick
import com.obtador.calendertool.utils.TimeUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.sdk25.coroutines.onClick

class IncomeFragment() : Fragment(),
    ItemClick<String> {

    /**
     * The page's position travels in the arguments, so a fragment the system restores keeps it.
     */
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * requireArguments throws if the fragment was built with the no-argument constructor and no
     * arguments were set afterwards.
     */
    val position: Int get() = requireArguments().getInt("position")

    private val TAG = "IncomeFragment"

    private lateinit var popupWindow: PopupWindow

    private lateinit var dataBinding: FragmentIncomeBinding


    /**
     * The view model is scoped to this fragment and built by LiveDataVMFactory, so it survives
     * configuration changes along with the fragment.
     */
    private val viewModel: AccountViewModel by viewModels { AccountViewModel.LiveDataVMFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_income, container, false)
        // Without a lifecycle owner, LiveData changes such as ldDate or ldType would not refresh
        // the bound views.
        dataBinding.lifecycleOwner = this
        dataBinding.model = viewModel

        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.init(position)
        initPopupWindow()

        dataBinding.rlType.onClick {
            showPWType()
        }

        // The picker is built once per view and reused by every tap on the date field; the boolean
        // array switches on all six of its columns.
        val pvTime = TimePickerBuilder(context,
            OnTimeSelectListener { date, v ->
                if (date != null) {
                    // A null date leaves ldDate unchanged; otherwise the date is stored as the
                    // string that TimeUtil formats.
                    viewModel.ldDate.value = TimeUtil.getStringDateByFormat(date)
                }
            })
            .setType(booleanArrayOf(true, true, true, true, true, true))
            .build()
        dataBinding.date.onClick {
            pvTime.show()
        }
        dataBinding.imgContent.onClick {
            // The pick comes back through onActivityResult under this same request code.
            Matisse.from(this@IncomeFragment).choose(MimeType.ofImage())
                .forResult(AppConfig.RequestCodeForActivityResult.SELECTED_REQUEST_CODE.value)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            AppConfig.RequestCodeForActivityResult.SELECTED_REQUEST_CODE.value -> {
                if (data != null) {
                    val mSelected: List<Uri> = Matisse.obtainResult(data)
                    if (mSelected != null) {
                        // Only a result with exactly one Uri goes on; an empty list or two or more
                        // picks leave the view as it was.
                        if (mSelected.size == 0) {
                            return
                        }
                        if (mSelected.size != 1) {
                            return
                        }
                        // The MIME-like type_ from AppUtils decides the branch, so a file whose
                        // type does not start with "image" is ignored silently.
                        val attachBeanDto = AppUtils.getAttacheFileFromUri(context, mSelected[0])
                        val type = attachBeanDto.type_
                        if (type.startsWith("image")) {
                            if (context != null) {
                                // The image is drawn with corners rounded by a radius of 10 px and
                                // is only displayed in imgContent.
                                Glide.with(context!!)
                                    .load(mSelected[0])
                                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                                    .into(dataBinding.imgContent)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initPopupWindow() {
        val popupView = layoutInflater.inflate(R.layout.pop_window, null)
        // The popup spans the full width and is as tall as its list.
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Setting a background drawable, together with outside-touchable and focusable, lets a tap
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(ColorDrawable())

        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true

        val list = popupView.findViewById<RecyclerView>(R.id.list)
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

        // Passing this as itemClick routes taps on a label to the three-argument onItemClick
        // below.
        list.adapter = TextAdapter(
            list = mList,
            itemClick = this,
            type = 0
        )
    }

    private fun showPWType() {
        // The guard keeps a second tap from showing the popup again while it is already open.
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(dataBinding.root, Gravity.BOTTOM, 0, 0)
        }
    }

    private val mDisposable = CompositeDisposable()
    fun saveData() {
        // If save() returns null, the safe calls skip the subscription and nothing is tracked; an
        // error is only logged and the activity stays open.
        val disposable = viewModel.save()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(Action {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }, Consumer {
                Log.e(TAG, "saveData: ", it)
            })

        if (disposable != null) {
            mDisposable.add(disposable)
        }
    }

    override fun onItemClick(view: View, position: Int, data: String) {
        // The label text itself, not its index, becomes the entry type.
        viewModel.ldType.value = data
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here cancels a save that is still running, so its completion cannot finish the
        // activity after destruction.
        mDisposable.dispose()
    }

    /**
     * This overload does nothing; selections arrive through the three-argument version.
     */
    override fun onItemClick(view: View, position: Int) {
    }
}
