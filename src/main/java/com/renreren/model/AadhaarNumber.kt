/*
 * Holds a nullable aadhar_no and a message read from the JSON key spelled mesage.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AadhaarNumber(
    @SerializedName("aadhar_no")
    val aadharNo: String?,
    @SerializedName("mesage")
    val mesage: String
)
