package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * T is handed through to Data. status is a String, not an Int.
 */
data class LeadCities<T>(
    @b_2("data")
    val data: Data<T>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
) {

}
