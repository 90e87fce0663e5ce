package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Weights, rates and totals are held as String, so any arithmetic needs parsing first. buyType,
 * sellType, completionDate, marketSellRate and the tax and receipt fields may be null.
 */
data class OrderDetails(
    @b_2("id") val id: String,
    @b_2("ordernumber") val orderNumber: String,
    @b_2("status") val status: String,
    @b_2("weightInGm") val weightInGm: String,
    @b_2("requestDate") val requestDate: String,
    @b_2("rateInrPerGm") val rateInrPerGm: String,
    @b_2("orderTotalValueInr") val orderTotalValueInr: String,
    @b_2("type") val type: String,
    @b_2("buyType") val buyType: String?,
    @b_2("sellType") val sellType: String?,
    @b_2("payoutMode") val payoutMode: String,
    @b_2("bullionTotal") val bullionTotal: String,
    @b_2("completiondate") val completionDate: String?,
    @b_2("marketSellRate") val marketSellRate: String?,
    @b_2("taxInvoiceDate") val taxInvoiceDate: String?,
    @b_2("taxInvoiceNumber") val taxInvoiceNumber: String?,
    @b_2("advancerecipt") val advanceReceipt: String?
)
