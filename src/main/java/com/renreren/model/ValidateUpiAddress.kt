/*
 * Gson-mapped result of a UPI address check; its fields are var, so they can be reassigned after
 * parsing.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class ValidateUpiAddress(
    @JsonKey("customerName") var customerName: String,
    @JsonKey("isValid") var isValid: Boolean,
    @JsonKey("message") var message: String,
    @JsonKey("respcode") var respcode: Int,
    @JsonKey("status") var status: Int
)
