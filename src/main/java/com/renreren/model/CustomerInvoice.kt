/*
 * Holds a Gson-mapped response carrying a status, a response code, a message and a customer
 * invoice URL.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CustomerInvoice(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("customerInvoiceUrl")
    val customerInvoiceUrl: String
)
