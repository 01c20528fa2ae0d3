/*
 * Screen for creating or editing one plan, which holds a text, a date, a reminder time, a repeat
 * rule and a finish flag, and which is saved both as a system calendar reminder event and as a row
 * in the local database. initEditOrNew reads the intent extras to choose edit or new mode, and it
 * fills the views and the shared calendar. The time picker and two bottom popups then change
 * tvTime, remindDate, etContent and tvRepeat. On submit, checkDataOK validates the input and a
 * background thread calls submit, which copies the views into the EntityPlan, adds or updates the
 * calendar event, and stores the plan only when that event call returned a non-negative id.
 */
package com.obtador.calendertool.ui.activity.plan

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import cn.rennolor.scyh_account.ScyhAccountLib
import cn.rennolor.scyh_account.statusbar.StatusBarUtil

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.obtador.calendertool.MyApplication
import com.obtador.calendertool.R
import com.obtador.calendertool.db.CalenderToolDatabase
import com.obtador.calendertool.db.entity.EntityPlan
import com.obtador.calendertool.threadpools.AppUtils
import com.obtador.calendertool.threadpools.IDCenterUtils
import com.obtador.calendertool.ui.adapter.TextAdapter
import com.obtador.calendertool.ui.calendar.CalendarEvent
import com.obtador.calendertool.ui.calendar.CalendarProviderManager
import com.obtador.calendertool.ui.fragment.home.ItemClick
import com.obtador.calendertool.utils.TimeUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.Date

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements ItemClick<String> so the rows of both popup lists report a choice back through
 * onItemClick.
 */
class EditPlanActivity : AppCompatActivity(), ItemClick<String> {

    private lateinit var tvDate: TextView
    private lateinit var tvRepeat: TextView
    private lateinit var cbFinish: CheckBox
    private lateinit var tvTime: TextView
    private lateinit var etContent: EditText
    /**
     * Stays null until the time picker returns a value. The submit handler then rebuilds it from
     * the plan's stored date and time.
     */
    private var remindDate: Date? = null
    private var clickEnable = true
    private var deleteClickEnable = true
    /**
     * Holds the plan's date. The time picker opens on it, so the reminder keeps that day and takes
     * only the picked hour and minute.
     */
    private val calendar = Calendar.getInstance()
    private val mDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Set once from the "edit" extra. It decides whether submit updates an existing calendar event
     * or adds a new one.
     */
    private var edit: Boolean = false
    private var sDate: String? = null
    /**
     * In edit mode this is the plan passed in the "date" extra. In new mode it stays null until
     * the submit handler creates it.
     */
    var entityPlan: EntityPlan? = null
    /**
     * Both popups are built on first use and then reused, so a later open shows the same window
     * again.
     */
    private var contentWindow: PopupWindow? = null
    private var repeatWindow: PopupWindow? = null

    private val tag = "EditPlanActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_plan)
        StatusBarUtil.setImmersiveStatusBar(this, true)
        val toolBar = findViewById<Toolbar>(R.id.toolBar)
        setSupportActionBar(toolBar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        tvDate = findViewById(R.id.tv_jh_date)
        tvRepeat = findViewById(R.id.tv_repeat)
        cbFinish = findViewById(R.id.cb_finish)
        etContent = findViewById(R.id.et_content)
        tvTime = findViewById<TextView>(R.id.tv_time)
        // Must run after the views are found, because it writes into them, and before the picker
        // is built, because setDate reads the calendar it sets.
        initEditOrNew()
        // The type flags turn on only the hour and minute wheels. The picked Date supplies the
        // reminder instant on calendar's date (an edited plan's own or a new plan's passed date,
        // set by initEditOrNew above), and its hour and minute are written into tvTime.
        val pvTime: TimePickerView = TimePickerBuilder(
            this
        ) { date, v ->
            date?.let {
                tvTime.text = TimeUtil.getHourAndMin(it.time)
                remindDate = it
            }
        }
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .setDate(calendar).build()

        tvTime.setOnClickListener {
            pvTime.show()
        }

        findViewById<ImageView>(R.id.chose_content).setOnClickListener {
            showContentPPW()
        }
        findViewById<RelativeLayout>(R.id.rl_repeat).setOnClickListener {
            showRepeatPPW()
        }

        findViewById<Button>(R.id.submit).setOnClickListener {
            // This flag stops repeated taps from starting a second save while one is running. It
            // is reset when validation fails, when the calendar refuses the reminder or when the
            // save throws.
            if (!clickEnable) return@setOnClickListener
            clickEnable = false
            val result = checkDataOK()
            if (result == -1) {
                AppUtils.toast(MyApplication.context.getString(R.string.Text))
                clickEnable = true
                return@setOnClickListener
            }
            if (result == -2) {
                AppUtils.toast(MyApplication.context.getString(R.string.Time))
                clickEnable = true
                return@setOnClickListener
            }
            // The save runs on a newly started thread, so submit's calendar and database calls
            // stay off the main thread. Toasts from it go through runOnUiThread.
            thread(true) {
                try {
                    entityPlan = entityPlan ?: EntityPlan()
                    entityPlan?.let {
                        // For an edited plan whose time was not re-picked, the stored date and
                        // time strings rebuild the reminder instant.
                        if (null == remindDate) {
                            remindDate = TimeUtil.getDateFromString(it.date_ + " " + it.time_)
                        }
                        submit(entityPlan!!)
                    }
                } catch (e: Exception) {
                    runOnUiThread {
                        AppUtils.toast(e.message)
                    }
                    clickEnable = true
                }

            }

        }
    }

    private fun initEditOrNew() {
        val extraDate = intent?.extras?.get("date")
        // The "edit" extra must be present: the cast requires a non-null Boolean.
        edit = intent?.extras?.get("edit") as Boolean
        if (edit) {
            extraDate?.let {
                entityPlan = it as EntityPlan
            }
            entityPlan?.let {
                tvDate.visibility = View.VISIBLE
                // date_ is split on "-" as year, month and day. Calendar months start at zero, so
                // a month part of 3 is set as 2.
                val split = it.date_?.split("-")
                val y = split?.get(0)?.toInt()
                val m = split?.get(1)?.toInt()
                val d = split?.get(2)?.toInt()
                if (null != y && null != m && null != d) {
                    calendar.set(y, m - 1, d)
                }

                tvDate.text = it.date_
                etContent.setText(it.content_)
                cbFinish.isChecked = it.finish_ == 1
                // Codes 1 to 4 map to the four repeat labels, and any other code shows the
                // no-repetition label. submit maps the labels back, so a stored code such as -1 is
                // saved again as 0.
                when (it.repeat_) {
                    1 -> {
                        tvRepeat.text = getString(R.string.repeateveryday)
                    }

                    2 -> {
                        tvRepeat.text = getString(R.string.repeateveryweek)
                    }
                    3 -> {
                        tvRepeat.text = getString(R.string.repeateverymonth)
                    }
                    4 -> {
                        tvRepeat.text = getString(R.string.repeateveryyear)
                    }
                    else -> {
                        tvRepeat.text = getString(R.string.norepetition)
                    }
                }
                it.time_?.let {
                    tvTime.text = it
                }
                val deleteButton = findViewById<Button>(R.id.delete)
                deleteButton.visibility = View.VISIBLE

                // The delete button is shown and wired only in edit mode, and it deletes the plan
                // that was passed in.
                deleteButton.setOnClickListener { _ ->
                    deletePlan(it)
                }


            }
        } else {
            // In new mode, the date row is visible only when a "date" extra was passed in. That
            // "yyyy-MM-dd" date is also the reminder's.
            sDate = extraDate?.toString()
            tvDate.visibility = View.GONE
            sDate?.let {
                tvDate.visibility = View.VISIBLE
                tvDate.text = sDate
                val split = it.split("-")
                calendar.set(split[0].toInt(), split[1].toInt() - 1, split[2].toInt())
            }
        }
    }

    /**
     * The flag blocks repeated delete taps. The calendar event and the plan's row are removed here,
     * off the main thread, and then the screen closes with RESULT_OK.
     */
    fun deletePlan(entityPlan: EntityPlan) {
        if (!deleteClickEnable) return
        deleteClickEnable = false
        try {
            // The calendar event is removed before the row, and each call waits for its result
            // before the next one runs.
            GlobalScope.launch(Dispatchers.IO) {
                CalendarProviderManager.deleteCalendarEvent(this@EditPlanActivity, entityPlan.event_id_)
                CalenderToolDatabase.getInstance(application).entityPlanDao().delete(entityPlan).blockingAwait()
                deleteClickEnable = true
                setResult(RESULT_OK)
                finish()
            }


        } catch (e: Exception) {
            AppUtils.toast(MyApplication.context.getString(R.string.failed) + e.message)
            deleteClickEnable = true
        }


    }


    fun submit(entityPlan: EntityPlan) {
        entityPlan.apply {
            val scyhAccountLib = ScyhAccountLib.getInstance()

            // The plan is tagged with the logged-in account id, or with a fixed fallback string
            // when there is none.
            val loginAccountId = scyhAccountLib.loginAccountId
            loginAccountId?.let {
                entityPlan.account_id_ = it
            } ?: run {
                entityPlan.account_id_ = "游客"
            }
            this.content_ = etContent.text.toString()
            this.date_ = tvDate.text.toString()
            // The repeat code comes from the label in tvRepeat. For example, the every-week label
            // gives repeat_ = 2, and an unknown label gives -1.
            when (tvRepeat.text) {
                getString(R.string.norepetition) -> {
                    repeat_ = 0
                }
                getString(R.string.repeateveryday) -> {
                    repeat_ = 1
                }
                getString(R.string.repeateveryweek) -> {
                    repeat_ = 2
                }
                getString(R.string.repeateverymonth) -> {
                    repeat_ = 3
                }
                getString(R.string.repeateveryyear) -> {
                    repeat_ = 4
                }
                else -> {
                    repeat_ = -1
                }
            }
            finish_ = if (cbFinish.isChecked) 1 else 0
            time_ = tvTime.text.toString()
        }
        // Start and end are epoch milliseconds. The end is one minute after dtstart, so every event
        // lasts exactly one minute.
        val dtstart = TimeUtil.convert2long(TimeUtil.getStringDateByFormat(remindDate))
        // Turns the repeat code into a recurrence rule. For example, 2 gives
        // "FREQ=WEEKLY;INTERVAL=1". A null rule, for 0 or -1, makes a single event.
        val rRule = when (entityPlan.repeat_) {
            1 -> "FREQ=DAILY;INTERVAL=1"
            2 -> "FREQ=WEEKLY;INTERVAL=1"
            3 -> "FREQ=MONTHLY;INTERVAL=1"
            4 -> "FREQ=YEARLY;INTERVAL=1"
            else -> {
                null
            }
        }
        // The title joins the app name and a reminder suffix. The plan text becomes the event
        // description.
        val event =
            CalendarEvent(
                resources.getString(R.string.app_name) + MyApplication.context.getString(R.string.Appreminder),
                etContent.text.toString(),
                null,
                dtstart,
                dtstart + DateUtils.MINUTE_IN_MILLIS,
                0,
                rRule
            )
        // A negative id from the calendar call means the reminder was not written. The handler
        // toasts, re-enables submit and returns without touching the database or closing.
        if (edit) {
            val updateEventId =
                CalendarProviderManager.updateCalendarEvent(this, entityPlan.event_id_, event)
            if (updateEventId < 0) {
                clickEnable = true
                runOnUiThread {
                    AppUtils.toast(MyApplication.context.getString(R.string.setreminder))
                }
                return
            }
            // Edits set edit_at_ and sync_ = 1, while new plans set create_at_ and sync_ = 0.
            entityPlan.edit_at_ = TimeUtil.getStringDate()
            entityPlan.sync_ = 1
            mDisposable.add(
                CalenderToolDatabase.getInstance(application).entityPlanDao().insert(entityPlan)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.e(tag, "submit: 插入成功")
                    }, {
                        Log.e(tag, "submit: ", it)
                    })
            )
        } else {
            // A new plan keeps the calendar event id, so a later edit or delete can find the
            // event, and it gets a fresh UUID as its row id.
            val eventId =
                CalendarProviderManager.addCalendarEvent(this, event)
            if (eventId < 0) {
                clickEnable = true
                runOnUiThread {
                    AppUtils.toast(MyApplication.context.getString(R.string.setreminder))
                }
                return
            }
            entityPlan.event_id_ = eventId
            entityPlan.id_ = IDCenterUtils.getCommonUUID()
            entityPlan.create_at_ = TimeUtil.getStringDate()
            entityPlan.sync_ = 0
            mDisposable.add(
                CalenderToolDatabase.getInstance(application).entityPlanDao().insert(entityPlan)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.e(tag, "submit: 插入成功")
                    }, {
                        Log.e(tag, "submit: ", it)
                    })
            )
        }
        // The screen closes right after the insert is subscribed. The insert result is only logged
        // and is not waited for.
        clickEnable = true
        setResult(RESULT_OK)
        finish()


    }


    /**
     * Returns 1 when the input is valid, -1 when the content is blank and -2 when the time is
     * blank or still shows the click_chose prompt. Content is checked first, so if both are blank
     * the result is -1.
     */
    fun checkDataOK(): Int {
        // 初始值
        var result = 1
        if (etContent.text.toString().isNullOrBlank()) {
            result = -1
        } else if (etContent.text.toString().isEmpty()) {
            result = -1
        } else if (tvTime.text.toString().isNullOrBlank()) {
            result = -2
        } else if (tvTime.text.toString().isEmpty()) {
            result = -2
        } else if (tvTime.text == getString(R.string.click_chose)) {
            result = -2
        }


        return result
    }

    /**
     * The label list is built on every call, but only the first call hands it to a new adapter.
     * Later calls reuse the existing window.
     */
    private fun showRepeatPPW() {
        val dataList =
            mutableListOf(
                getString(R.string.norepetition),
                getString(R.string.repeateveryday),
                getString(R.string.repeateveryweek),
                getString(R.string.repeateverymonth),
                getString(R.string.repeateveryyear)
            )
        if (null == repeatWindow) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null)
            repeatWindow =
                PopupWindow(
                    contentView, // 内容视图
                    ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT // 高度
                )
            val list = contentView.findViewById<RecyclerView>(R.id.list)
            // The 1 passed here and the 0 in showContentPPW tell the two lists apart. onItemClick
            // uses position 1 for a repeat choice.
            list.adapter = TextAdapter(dataList, this, 1)
            // 设置背景
            repeatWindow!!.setBackgroundDrawable(ColorDrawable())

            // 点击外部关闭弹窗
            repeatWindow!!.setOutsideTouchable(true)

            // 设置获取焦点
            repeatWindow!!.setFocusable(true)
        }

        // Shown pinned to the bottom of the window's decor view, with no offset.
        repeatWindow!!.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            0,
            0
        ) // x和y是弹窗显示的相对坐标
    }

    /**
     * Offers preset plan texts. Choosing one replaces whatever the user typed in etContent.
     */
    private fun showContentPPW() {
        if (null == contentWindow) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.pop_window, null)
            contentWindow =
                PopupWindow(
                    contentView, // 内容视图
                    ViewGroup.LayoutParams.MATCH_PARENT, // 宽度
                    ViewGroup.LayoutParams.WRAP_CONTENT // 高度
                )
            val list = contentView.findViewById<RecyclerView>(R.id.list)
            val dataList =
                mutableListOf(
                    getString(R.string.birthday),
                    getString(R.string.activity),
                    getString(R.string.holiday),
                    getString(R.string.study),
                    getString(R.string.work),
                    getString(R.string.life),
                    getString(R.string.entertainment),
                    getString(R.string.other)
                )
            list.adapter = TextAdapter(dataList, this, 0)

            // 设置背景
            contentWindow!!.setBackgroundDrawable(ColorDrawable())

            // 点击外部关闭弹窗
            contentWindow!!.setOutsideTouchable(true)

            // 设置获取焦点
            contentWindow!!.setFocusable(true)
        }
        contentWindow!!.showAtLocation(
            window.decorView,
            Gravity.BOTTOM,
            0,
            0
        ) // x和y是弹窗显示的相对坐标
    }

    /**
     * Closes any popup that is still open, so none stays shown while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        contentWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        repeatWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The Up arrow closes the screen with RESULT_OK, even when nothing was saved.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK)
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Position 0 writes the chosen text into etContent, and position 1 writes the chosen label
     * into tvRepeat. submit later maps that label to a repeat code. Each branch closes its own
     * popup.
     */
    override fun onItemClick(view: View, position: Int, data: String) {
        when (position) {
            0 -> {
                etContent.setText(data)
                contentWindow?.dismiss()
            }

            1 -> {
                tvRepeat.text = data
                repeatWindow?.dismiss()
            }
        }
    }

    /**
     * The two-argument callback from ItemClick has no effect on this screen.
     */
    override fun onItemClick(view: View, position: Int) {
    }

    /**
     * Clearing the disposables stops any database insert subscription that is still pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable.clear()
    }


}
