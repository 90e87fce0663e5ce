package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are non-null Strings; dob and pincode stay as unparsed text.
 */
data class AadhaarLeadData(
    @b_2("aadhar_no")
    val aadharNo: String,
    @b_2("address")
    val address: String,
    @b_2("district")
    val district: String,
    @b_2("dob")
    val dob: String,
    @b_2("gender")
    val gender: String,
    @b_2("name")
    val name: String,
    @b_2("pincode")
    val pincode: String,
    @b_2("state")
    val state: String
)
