package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both the list and its entries may be null, and providersCount may also be null.
 */
data class BillPaymentProvidersRes(

    @b_2("message")
    val message: String,
    @b_2("providers_data_json")
    val providersDataJson: List<ProvidersDataJson?>?,
    @b_2("respcode")
    val respcode: Int,
    @b_2("status")
    val status: Int,
    @b_2("nextFlag")
    val nextFlag: Boolean,
    @b_2("providers_count")
    val providersCount: Int?,
)
