package com.brilaria.lazyprofit.bean

import androidx.annotation.Keep

/***
 * description:The bullet screen and comment entity
 ****/
@Keep
data class BarrageAndComment(

    val avatar:String,
    val name:String,
    val content:String



)
