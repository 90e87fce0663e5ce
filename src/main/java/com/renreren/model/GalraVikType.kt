package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Same fields and types as LeadCities; only the class name differs.
 */
data class GalraVikType<T>(
    @b_2("data")
    val data: Data<T>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
