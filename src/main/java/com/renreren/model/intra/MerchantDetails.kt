/*
 * Describes the merchant profile nested under merchant_details. Every field is kept as the string
 * Gson reads, including ids, pincode and limits.
 */
package com.renreren.model.intra

import com.google.gson.annotations.SerializedName

/**
 * The limits are strings, so compare them with an amount only after parsing, because string order
 * differs from numeric order.
 */
data class MerchantDetails(
    @SerializedName("city") val city: String,
    @SerializedName("company") val company: String,
    @SerializedName("ma_user_id") val maUserId: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("name") val name: String,
    @SerializedName("pincode") val pincode: String,
    @SerializedName("state") val state: String,
    @SerializedName("user_type") val userType: String,
    @SerializedName("userid") val userid: String,
    @SerializedName("max_limit") val maxLimit: String,
    @SerializedName("min_limit") val minLimit: String,
    @SerializedName("parent") val parent: String
)
