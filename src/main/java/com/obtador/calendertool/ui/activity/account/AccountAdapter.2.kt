package com.obtador.calendertool.ui.activity.account

import com.obtador.calendertool.R

/**
 * Index 0 is income and index 1 outgoing pay, matching type_ 0 meaning income.
 */
val TITLE = intArrayOf(R.string.income, R.string.out_pay)
