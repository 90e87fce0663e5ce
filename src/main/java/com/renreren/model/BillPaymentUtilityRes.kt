package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * utilityData is non-null, unlike the provider list, though it may be empty.
 */
data class BillPaymentUtilityRes(
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int,
    @b_2("utility_data")
    val utilityData: List<UtilityData>
)
