package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status is an Int here, while LeadCities and GalraVikType use a String.
 */
data class LeadBankInfo(
    @b_2("data")
    val data: BankData,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int
) {

}
