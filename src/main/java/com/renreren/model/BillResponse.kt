/*
 * Gson model for one bill, mapping lowercase JSON keys such as billamount and billduedate onto
 * camelCase properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Amounts and dates stay as raw strings, so any numeric or date parsing happens wherever they are
 * read; a separate boolean, amountNegative, comes alongside them.
 */
data class BillResponse(
    @SerializedName("amountNegative")
    val amountNegative: Boolean,
    @SerializedName("billamount")
    val billAmount: String,
    @SerializedName("billdate")
    val billDate: String,
    @SerializedName("billduedate")
    val billDuedate: String,
    @SerializedName("billid")
    val billId: String,
    @SerializedName("billstatus")
    val billStatus: String,
    @SerializedName("billnumber")
    val billNumber: String,
    @SerializedName("billperiod")
    val billPeriod: String,
    @SerializedName("customer_name")
    val customerName: String,
    @SerializedName("net_billamount")
    val netBillAmount: String,
    @SerializedName("objectid")
    val objectId: String,
)
