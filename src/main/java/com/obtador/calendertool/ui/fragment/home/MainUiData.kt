package com.obtador.calendertool.ui.fragment.home

data class MainUiData(
    var tile1:String ?= null,
    var tile2:String ?= null,
    var type:Int = 0,
    var imgUrl:Int? = 0,
)
