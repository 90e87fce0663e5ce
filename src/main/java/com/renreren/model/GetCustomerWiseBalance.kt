/*
 * Maps a JSON response holding a nullable CustomerList array and a nextFlag boolean.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GetCustomerWiseBalance(
    @SerializedName("CustomerList")
    val customerList: List<Customer>?,
    @SerializedName("nextFlag")
    val nextFlag: Boolean
)
