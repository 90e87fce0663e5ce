/*
 * Person details that AadhaarLeadVerifyOtp nests under data, with each field read by Gson from the
 * snake_case key in its annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AadhaarLeadData(
    @SerializedName("aadhar_no")
    val aadharNo: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("district")
    val district: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("pincode")
    val pincode: String,
    @SerializedName("state")
    val state: String
)
