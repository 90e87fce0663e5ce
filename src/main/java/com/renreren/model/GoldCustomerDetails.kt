/*
 * Holds a Gson-parsed response whose customerData carries an ExtCustomerDetails object beside
 * message, respcode and status.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class GoldCustomerDetails(
    @SerializedName("customerData") val customerData: ExtCustomerDetails,
    @SerializedName("message") val message: String,
    @SerializedName("respcode") val respcode: Int,
    @SerializedName("status") val status: Int
)
