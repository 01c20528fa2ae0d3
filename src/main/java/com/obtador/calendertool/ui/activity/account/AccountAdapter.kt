/*
 * Supplies a pager with one IncomeFragment per entry in TITLE, passing each fragment its position.
 * The page titles come from the matching string resources.
 */
package com.obtador.calendertool.ui.activity.account

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obtador.calendertool.R
import com.obtador.calendertool.ui.fragment.account.IncomeFragment

/**
 * The size of this array sets the page count, and its order sets which title goes with which
 * position.
 */
val TITLE = intArrayOf(R.string.income, R.string.out_pay)

class AccountAdapter(var context: Context,fm: FragmentManager): FragmentPagerAdapter(fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getItem(position: Int): Fragment {
        return IncomeFragment(position)
    }
    override fun getPageTitle(position: Int): CharSequence {
      return context.resources.getString(TITLE[position])
    }
    override fun getCount(): Int {
       return TITLE.size
    }
}
