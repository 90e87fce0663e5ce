/*
 * Wraps a payload of any type T, read from the JSON key "datalist".
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Data<T>(
    @SerializedName("datalist")
    val dataList: T
)
