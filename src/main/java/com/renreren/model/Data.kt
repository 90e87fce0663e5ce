package com.renreren.model

import qn.b_2

/**
 * dataList can be null only when the type argument T is itself nullable.
 */
data class Data<T>(
    @b_2("datalist")
    val dataList: T
)
