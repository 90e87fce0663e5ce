/*
 * Carries the payment-modes reply: status, message, optional mode list and distributor details,
 * and two display flags.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The two flag properties have Kotlin names unlike their JSON keys, so renames must keep the
 * SerializedName values.
 */
data class CWPaymentModesRes (

    @field:SerializedName("message")
    val message: String,

    @field:SerializedName("paymentModesVal")
    val paymentModesVal: List<PaymentModesVal>?,

    @field:SerializedName("distributerDetails")
    val distributerDetails: DistributerDetails?,

    @field:SerializedName("status")
    val status: Int,

    @field:SerializedName("showAddBankButtonflag")
    val addBankFlag: Boolean,

    @field:SerializedName("showBankCountflag")
    val bankCountFlag: Boolean
)
