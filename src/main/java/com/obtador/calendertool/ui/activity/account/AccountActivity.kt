/*
 * Shows a month's bookkeeping entries in a list backed by AccountViewModel through data binding. A
 * year-and-month picker writes to ldMonth, whose observer reloads the data, and each new ldData
 * value replaces the adapter contents and stops the refresh spinner. Pull-to-refresh works only
 * while the app bar is fully expanded, and the avatar fades as the bar collapses. Tapping a row or
 * the add button opens an edit or add screen under one shared request code, and a RESULT_OK result
 * reloads the current month.
 */
package com.obtador.calendertool.ui.activity.account

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import cn.rennolor.scyh_account.statusbar.StatusBarUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obtador.calendertool.R
import com.obtador.calendertool.databinding.ActivityAccountBinding
import com.obtador.calendertool.utils.TimeUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import kotlin.math.abs

class AccountActivity : AppCompatActivity(), View.OnClickListener {
    private val viewModel by viewModels<AccountViewModel> { AccountViewModel.LiveDataVMFactory }//生命周期绑定了
    private lateinit var dataBinding: ActivityAccountBinding
    /**
     * Request code shared by the add screen and the row edit screen, so a result from either one
     * reaches the same reload branch in onActivityResult.
     */
    private val addAccount = 888
    private lateinit var accountRecyclerAdapter: AccountRecyclerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_account)
        dataBinding.lifecycleOwner=this
        dataBinding.model=viewModel
        viewModel.init()
        setActionBar()
        // The picker only asks for year and month; picking one sets ldMonth, and the observer
        // below turns that into a reload.
        val pvTime = TimePickerBuilder(this, OnTimeSelectListener { date, v ->
            date?.let {
                viewModel.ldMonth.value = TimeUtil.getStringMonthByFormat(it)
            }
        })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .build()
        dataBinding.month.onClick {
            pvTime.show()
        }
        dataBinding.iconMonth.onClick {
            pvTime.show()
        }
        viewModel.ldMonth.observe(this, {
            viewModel.loadData(date = it)
        })
        dataBinding.refresh.apply {
           setOnRefreshListener {
               // ldMonth must already hold a value when the user pulls to refresh, or the non-null
               // assertion throws.
               viewModel.loadData(date = viewModel.ldMonth.value!!)
           }
        }
        dataBinding.appBar.apply {
            addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                // 仅在 AppBar 完全展开时允许下拉刷新，头像随折叠渐隐
                dataBinding.refresh.isEnabled = verticalOffset == 0
                // Maps the collapse to an opacity between 1 and 0. With a scroll range of 200, an
                // offset of 0 gives 1, an offset of -100 gives 0.5 and an offset of -200 gives 0.
                val offset = 1 - abs(verticalOffset * 1.0f / totalScrollRange)
                dataBinding.ivAvatar.run {
                    alpha = offset
                    // Once the avatar has faded below 10% opacity it is disabled, so it can't be
                    // tapped while nearly invisible.
                    isEnabled = offset >= 0.1
                }

            }
        }

        // The adapter takes one layout for rows and one for section headers, and starts with no
        // data until ldData delivers a list.
        accountRecyclerAdapter = AccountRecyclerAdapter(R.layout.item_account, R.layout.item_account_head, null)


        dataBinding.parent.adapter = accountRecyclerAdapter

        accountRecyclerAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
               val data= (adapter as AccountRecyclerAdapter).getItem(position) ?: return@setOnItemClickListener
                startActivityForResult<EditAccountActivity>(
                    addAccount,
                    "data" to data.t
                )
            }
        }
        viewModel.loadData()
        viewModel.ldData.observe(this, {
            // Each emitted list fully replaces the adapter contents, and this is where a
            // pull-to-refresh spinner gets turned off.
            accountRecyclerAdapter.setNewData(it)
            dataBinding.refresh.isRefreshing=false
        })

        findViewById<TextView>(R.id.tt_income).setOnClickListener(this)
        findViewById<TextView>(R.id.tt_out).setOnClickListener(this)
        findViewById<TextView>(R.id.tt_ce).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_avatar).setOnClickListener(this)
        findViewById<FloatingActionButton>(R.id.add).setOnClickListener(this)
    }

    //actionbar 设置
    private fun setActionBar() {
        StatusBarUtil.setImmersiveStatusBar(this@AccountActivity,true)
        val mToolBar: Toolbar = findViewById(R.id.toolbar)
        mToolBar.title = getString(R.string.Bookkeeping)
        this.setSupportActionBar(mToolBar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

    }

    //点击事件
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes this screen, and the call still goes on to the
            // superclass.
            android.R.id.home -> {
                finish()
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.income, R.id.tt_income -> {
            }
            R.id.out, R.id.tt_out -> {
            }
            R.id.ce, R.id.tt_ce -> {
            }
            R.id.add -> {
                startActivityForResult(
                    Intent(this, AddAccountActivity::class.java),
                    addAccount
                )
            }
            R.id.iv_avatar -> {
                startActivity(Intent().setClass(this, PieChartActivity::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            addAccount -> {
                if (resultCode == android.app.Activity.RESULT_OK) {
                    // Reloads the month that is currently selected, so a new or edited entry
                    // appears without the user picking the month again.
                    viewModel.loadData(date = viewModel.ldMonth.value!!)
                }
            }
        }
    }


}
