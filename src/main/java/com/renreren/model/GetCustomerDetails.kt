/*
 * Gson reads a customer details response into this class by its SerializedName keys, including the
 * snake_case balance fields and the capitalised Customerdata array.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Only customerData is nullable, and the balance fields are typed as String, not numbers.
 */
data class GetCustomerDetails(

    @SerializedName("message")
    val message: String,
    @SerializedName("respcode")
    val respcode: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("credit_given")
    val creditGiven: String,
    @SerializedName("credit_received")
    val creditReceived: String,
    @SerializedName("final_bal")
    val finalBal: String,
    @SerializedName("flag")
    val flag: String,
    @SerializedName("action_code")
    val actionCode: String,
    @SerializedName("Customerdata")
    val customerData: List<CustomerData>?
)
