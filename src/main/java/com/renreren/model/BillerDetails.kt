/*
 * Nested biller message and status, both kept as strings.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The properties are var, so they can be reassigned after parsing.
 */
data class BillerDetails(
    @SerializedName("message")
    var message: String,
    @SerializedName("status")
    var status: String
)
