package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All four fields are non-null and have no defaults, so each must be supplied when the object is
 * built.
 */
data class CustomerInvoice(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("customerInvoiceUrl")
    val customerInvoiceUrl: String
)
