/*
 * Holds a goods item's price, tag and display strings as one immutable record that can be written
 * to and read back from an Android Parcel.
 */
package com.brilaria.lazyprofit.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import androidx.annotation.Keep

/**
 * Parcelize generates the parcel code from the constructor properties; only position is non-null,
 * and every other field may be null.
 */
@Parcelize
@Keep
data class GoodsExtra(
    val position: String,
    val tag: String?,
    val bottom: String?,
    val unitPrice:  String?,
    val newUnitPrice: String?,
    val underLine: String?,
    val leftPrice: String?,
    val rightPrice: String?,
    val unitSuffix: String?,
    val isHidden: String?,
    val payMode:  String?,
    val bindGoodsId: String?,
    val everyPrice:String?
) : Parcelable
