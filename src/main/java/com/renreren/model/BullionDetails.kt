package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only bullionRateDetails is nullable; the other three fields have no defaults.
 */
data class BullionDetails(
    @b_2("status") val status: Int,
    @b_2("respcode") val responseCode: Int,
    @b_2("message") val message: String,
    @b_2("bullionRateDetails") val bullionRateDetails: BullionRateDetails?
)
