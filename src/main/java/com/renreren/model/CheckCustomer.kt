/*
 * Maps a customer check reply from JSON, renaming snake_case keys such as cust_id to camelCase
 * properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only customers and customerId are nullable, so callers must handle their absence.
 */
data class CheckCustomer(
    @SerializedName("customers") val customers: List<TaltazoCustomer>?,
    @SerializedName("message") val message: String,
    @SerializedName("request_number") val requestNumber: String,
    @SerializedName("respcode") val responseCode: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("txn_number") val txnNumber: String,
    @SerializedName("cust_id") val customerId: String?
)
