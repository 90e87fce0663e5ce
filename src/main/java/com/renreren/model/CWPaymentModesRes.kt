package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * paymentModesVal and distributerDetails are nullable, so callers must handle either being absent.
 */
data class CWPaymentModesRes (

    @field:b_2("message")
    val message: String,

    @field:b_2("paymentModesVal")
    val paymentModesVal: List<PaymentModesVal>?,

    @field:b_2("distributerDetails")
    val distributerDetails: DistributerDetails?,

    @field:b_2("status")
    val status: Int,

    @field:b_2("showAddBankButtonflag")
    val addBankFlag: Boolean,

    @field:b_2("showBankCountflag")
    val bankCountFlag: Boolean
)
