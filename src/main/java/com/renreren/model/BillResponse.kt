package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Amounts and dates are kept as raw strings, so any parsing or arithmetic is left to callers.
 * amountNegative is a separate flag.
 */
data class BillResponse(
    @b_2("amountNegative")
    val amountNegative: Boolean,
    @b_2("billamount")
    val billAmount: String,
    @b_2("billdate")
    val billDate: String,
    @b_2("billduedate")
    val billDuedate: String,
    @b_2("billid")
    val billId: String,
    @b_2("billstatus")
    val billStatus: String,
    @b_2("billnumber")
    val billNumber: String,
    @b_2("billperiod")
    val billPeriod: String,
    @b_2("customer_name")
    val customerName: String,
    @b_2("net_billamount")
    val netBillAmount: String,
    @b_2("objectid")
    val objectId: String,
)
