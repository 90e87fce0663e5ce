/*
 * Gson-mapped response where the respcode key fills responseCode and customerData may be null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RegisterCustomer(
    @SerializedName("status")
    val status: Int,
    @SerializedName("respcode")
    val responseCode: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("customerData")
    val customerData: ExtCustomerDetails?
)
