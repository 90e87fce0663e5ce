package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the details are required; message, respcode and status may be null.
 */
data class CheckBeneExistAtBank(
    @b_2("beneExistAtBankDetails") val beneExistAtBankDetails: BeneExistAtBankDetails,
    @b_2("message") val message: String?,
    @b_2("respcode") val respcode: Int?,
    @b_2("status") val status: Int?
)
