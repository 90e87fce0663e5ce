package com.renreren.model.cms

import com.google.gson.annotations.SerializedName as b_2

/**
 * Property responseCode carries the "respcode" key, unlike the respcode properties in sibling
 * classes.
 */
data class CMSVerifyPin(
    @b_2("aggregator_order_id")
    val aggregatorOrderId: String,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("status")
    val status: Int
)
