package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are var, so values, equality and hashCode can change after construction.
 */
data class BillerDetails(
    @b_2("message")
    var message: String,
    @b_2("status")
    var status: String
)
