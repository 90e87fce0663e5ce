package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The annotation string businessOverviewArray differs from the property name businessOverview.
 */
data class BusinessOverviewResponse(
    @b_2("businessOverviewArray")
    val businessOverview: List<BusinessOverview>,
    @b_2("message")
    val message: String,
    @b_2("respcode")
    val respcode: String,
    @b_2("status")
    val status: String
)
