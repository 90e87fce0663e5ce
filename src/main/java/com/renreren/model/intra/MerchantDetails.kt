package com.renreren.model.intra

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field, including pincode and both limits, is a String; convert maxLimit and minLimit
 * before comparing amounts.
 */
data class MerchantDetails(
    @b_2("city") val city: String,
    @b_2("company") val company: String,
    @b_2("ma_user_id") val maUserId: String,
    @b_2("mobile") val mobile: String,
    @b_2("name") val name: String,
    @b_2("pincode") val pincode: String,
    @b_2("state") val state: String,
    @b_2("user_type") val userType: String,
    @b_2("userid") val userid: String,
    @b_2("max_limit") val maxLimit: String,
    @b_2("min_limit") val minLimit: String,
    @b_2("parent") val parent: String
)
