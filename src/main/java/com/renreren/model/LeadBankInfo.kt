package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * status is an Int here, while LeadCities and GalraVikType use a String.
 */
data class LeadBankInfo(
    @SerializedName("data")
    val data: BankData,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
) {

}
