/*
 * Shows a tabbed screen for adding a record: a ViewPager filled by AccountAdapter, with tab titles
 * read from the TITLE string resources, and a MagicIndicator tab strip bound to that pager. The
 * save icon looks up the fragment for the page now on screen by its pager tag and calls its
 * saveData. Both the on-screen back icon and the system back key go through one confirmation
 * dialog before the activity finishes. onCreate must create the binding first, because every
 * listener and the indicator setup read views through it.
 */
package com.obtador.calendertool.ui.activity.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import cn.rennolor.scyh_account.statusbar.StatusBarUtil
import com.obtador.calendertool.R
import com.obtador.calendertool.databinding.ActivityAddAccountBinding
import com.obtador.calendertool.ui.fragment.account.IncomeFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.jetbrains.anko.alert

class AddAccountActivity : AppCompatActivity() {
    private lateinit var dataBinding: ActivityAddAccountBinding
    /**
     * Holds the last fragment found on save; if a later lookup finds no fragment, this earlier one
     * is the one that gets saved.
     */
    private var incomeFragment: IncomeFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_account)
        // Lets LiveData used in the layout's binding expressions update the views while this
        // activity is active.
        dataBinding.lifecycleOwner = this

        StatusBarUtil.setImmersiveStatusBar(this, true)

        dataBinding.back.setOnClickListener {
            quit()
        }

        val fm = supportFragmentManager
        val adapter = AccountAdapter(this, fm)

        dataBinding.imgSave.setOnClickListener {
            val viewPager = dataBinding.viewPager
            // For example, with the second tab showing, currentItem is 1, so the lookup asks for
            // the tag ending in ":1".
            val currentItem = viewPager.currentItem
            // FragmentPagerAdapter tags its pages "android:switcher:<pagerId>:<position>"
            fm.findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + currentItem)?.let {
                incomeFragment = it as IncomeFragment
            }
            // If no fragment has ever been found, incomeFragment is still null and the tap does
            // nothing.
            incomeFragment?.saveData()
        }

        // Titles keep TITLE's order, and the tab count is this list's size, so TITLE must match
        // the adapter's pages one to one.
        val mTitleDataList = ArrayList<String>()
        for (i in TITLE) {
            mTitleDataList.add(resources.getString(i))
        }
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // destroy their fragments or the data typed into them.
        dataBinding.viewPager.setOffscreenPageLimit(4)
        dataBinding.viewPager.setAdapter(adapter)
        initMagicIndicator(mTitleDataList, dataBinding.viewPager)

    }

    /**
     * Only the yes button finishes the activity; the no button just closes the dialog and leaves
     * the form as it is.
     */
    private fun quit() {
        this.alert {
            this.title = getString(R.string.Tips)
            this.message = getString(R.string.Contents)
            positiveButton(android.R.string.yes) {
                this@AddAccountActivity.finish()
            }
            negativeButton(android.R.string.no) {
                /** do nothing */
            }
        }.show()
    }

    /**
     * Overridden so the system back key shows the same confirmation as the back icon instead of
     * closing at once.
     */
    override fun onBackPressed() {
        quit()
    }

    private fun initMagicIndicator(mTitleDataList: List<String>, viewPager: ViewPager) {
        dataBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_small)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = mTitleDataList[index]
                clipPagerTitleView.setTextColor(Color.parseColor("#3C77FF"))
                clipPagerTitleView.setTextSize(40f)
                // The title is drawn blue, and the part covered by the indicator is clipped to
                // white, so it stays readable on the blue pill.
                clipPagerTitleView.setClipColor(Color.WHITE)
                clipPagerTitleView.setOnClickListener { viewPager.setCurrentItem(index) }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                var lineHeight = context.resources.getDimension(R.dimen.common_navigator_height)
                val LineMarginY = UIUtil.dip2px(context, 1.0)
                // The line is the bar's height less 1dp above and below, so the indicator fills
                // the bar with a 1dp margin; at 3px per dp, a 40px bar gives a 34px line with a
                // 3px offset.
                lineHeight -= (2 * LineMarginY)

                indicator.setLineHeight(lineHeight)
                indicator.setRoundRadius(8f)
                indicator.setYOffset(LineMarginY.toFloat())
                indicator.setColors(Color.parseColor("#3C77FF"))
                return indicator
            }
        })
        dataBinding.magicIndicator.setNavigator(commonNavigator)
        // Binding makes pager swipes move the indicator and change the highlighted title.
        ViewPagerHelper.bind(dataBinding.magicIndicator, viewPager)
    }

}
