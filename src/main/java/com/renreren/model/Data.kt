package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * dataList can be null only when the type argument T is itself nullable.
 */
data class Data<T>(
    @b_2("datalist")
    val dataList: T
)
