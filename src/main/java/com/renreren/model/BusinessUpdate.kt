package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is an Int here, unlike the String status in BusinessTransactionsResponse.
 */
data class BusinessUpdate (

    @b_2("data")
    val data: BusinessUpdateData,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
)
