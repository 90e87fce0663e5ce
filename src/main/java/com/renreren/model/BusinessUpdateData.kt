/*
 * Carries the updated business details, the check results and a message, mapped from snake_case
 * keys where needed.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessUpdateData(

    @SerializedName("business_details")
    val businessDetails: BusinessUpdatedDetails,
    @SerializedName("checks")
    val checks: BusinessUpdatedChecks,
    @SerializedName("message")
    val message: String
)
