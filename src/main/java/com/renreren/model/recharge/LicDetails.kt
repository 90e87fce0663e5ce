package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Here the property is responseCode, though its annotation keeps respcode as the other models do.
 */
data class LicDetails(
    @b_2("insuranceDetails")
    val insuranceDetails: List<Field>,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("status")
    val status: Int
)
