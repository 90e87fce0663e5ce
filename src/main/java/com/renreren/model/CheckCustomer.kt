package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * customers and customerId may be null; a null list differs from an empty one.
 */
data class CheckCustomer(
    @b_2("customers") val customers: List<TaltazoCustomer>?,
    @b_2("message") val message: String,
    @b_2("request_number") val requestNumber: String,
    @b_2("respcode") val responseCode: Int,
    @b_2("status") val status: Int,
    @b_2("txn_number") val txnNumber: String,
    @b_2("cust_id") val customerId: String?
)
