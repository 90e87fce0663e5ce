/*
 * Holds one order record, mapping camel-case properties to the annotated keys such as ordernumber,
 * completiondate and advancerecipt. Amounts, weights, rates and dates all arrive as strings, so
 * callers must parse them before arithmetic.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so a key missing from the JSON leaves even a non-null property
 * holding null at runtime.
 */
data class OrderDetails(
    @SerializedName("id") val id: String,
    @SerializedName("ordernumber") val orderNumber: String,
    @SerializedName("status") val status: String,
    @SerializedName("weightInGm") val weightInGm: String,
    @SerializedName("requestDate") val requestDate: String,
    @SerializedName("rateInrPerGm") val rateInrPerGm: String,
    @SerializedName("orderTotalValueInr") val orderTotalValueInr: String,
    @SerializedName("type") val type: String,
    @SerializedName("buyType") val buyType: String?,
    @SerializedName("sellType") val sellType: String?,
    @SerializedName("payoutMode") val payoutMode: String,
    @SerializedName("bullionTotal") val bullionTotal: String,
    @SerializedName("completiondate") val completionDate: String?,
    @SerializedName("marketSellRate") val marketSellRate: String?,
    @SerializedName("taxInvoiceDate") val taxInvoiceDate: String?,
    @SerializedName("taxInvoiceNumber") val taxInvoiceNumber: String?,
    @SerializedName("advancerecipt") val advanceReceipt: String?
)
