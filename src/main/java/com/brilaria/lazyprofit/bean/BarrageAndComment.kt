package com.brilaria.lazyprofit.bean

import marker.annotation.EmptyStubB

/***
 * description:The bullet screen and comment entity
 ****/
@EmptyStubB
data class BarrageAndComment(

    val avatar:String,
    val name:String,
    val content:String



)
