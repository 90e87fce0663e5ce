package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only amountData needs a value; the rest default to empty, zero or false.
 */
data class AcceptAmount(
    @b_2("amountData")
    var amountData: AmountData,
    @b_2("message")
    var message: String = "",
    @b_2("respcode")
    var respcode: Int = 0,
    @b_2("status")
    var status: Int = 0,
    @b_2("isBeneMobileMandatory")
    var isBeneMobileMandatory: Boolean = false
)
