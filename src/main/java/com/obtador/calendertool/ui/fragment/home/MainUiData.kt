/*
 * Mutable UI data holder whose fields all have defaults, so it can be built with no arguments.
 */
package com.obtador.calendertool.ui.fragment.home

data class MainUiData(
    var title:String ?= null,
    var description:String ?= null,
    var type:Int = 0,
    var iconRes:Int? = 0,
)
