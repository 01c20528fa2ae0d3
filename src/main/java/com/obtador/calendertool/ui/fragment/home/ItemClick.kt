/*
 * Callback for a click on a view at a position, optionally carrying that position's data of type
 * T.
 */
package com.obtador.calendertool.ui.fragment.home

import android.view.View

interface ItemClick<T> {

    fun onItemClick(view: View, position: Int)

    fun onItemClick(view: View, position: Int,  data: T)

}
