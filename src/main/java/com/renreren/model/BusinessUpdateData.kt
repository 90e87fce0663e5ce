package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * This message is separate from the message on the enclosing BusinessUpdate.
 */
data class BusinessUpdateData(

    @b_2("business_details")
    val businessDetails: BusinessUpdatedDetails,
    @b_2("checks")
    val checks: BusinessUpdatedChecks,
    @b_2("message")
    val message: String
)
