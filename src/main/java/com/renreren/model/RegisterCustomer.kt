package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * customerData may be null; the respcode key is held as responseCode.
 */
data class RegisterCustomer(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("customerData")
    val customerData: ExtCustomerDetails?
)
