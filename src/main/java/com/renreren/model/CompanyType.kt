package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * T is only passed on to Data; message and status can never be null.
 */
data class CompanyType<T>(
    @b_2("data")
    val `data`: Data<T>,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: String
)
