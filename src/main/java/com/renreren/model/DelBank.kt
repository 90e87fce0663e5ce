package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * bankName can still be null despite its default, so readers must handle null.
 */
data class DelBank(
    @b_2("bank_name")
    val bankName: String? = "",
    @b_2("ma_bank_on_boarding_id")
    val maBankOnBoardingId: Int
)
