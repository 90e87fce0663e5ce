/*
 * Pairs a bank name with a bank onboarding id. The name is nullable and defaults to an empty
 * string.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class DelBank(
    @SerializedName("bank_name")
    val bankName: String? = "",
    @SerializedName("ma_bank_on_boarding_id")
    val maBankOnBoardingId: Int
)
