package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only providers is non-null; message, respcode and status may be null.
 */
data class InsuranceProviders(
    @b_2("message") val message: String?,
    @b_2("providers") val providers: List<Provider>,
    @b_2("respcode") val respcode: Int?,
    @b_2("status") val status: Int?
)
