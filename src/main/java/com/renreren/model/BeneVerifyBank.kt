package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-null with no defaults, so each must be supplied.
 */
data class BeneVerifyBank(
    @b_2("bank_logo")
    val bankLogo: String,
    @b_2("bank_name")
    val bankName: String,
    @b_2("bankRegisterStatus")
    val bankRegisterStatus: String,
    @b_2("ma_bank_on_boarding_id")
    val maBankOnBoardingId: Int,
    @b_2("isBeneMobileMandatory")
    val isBeneMobileMandatory: Boolean
)
