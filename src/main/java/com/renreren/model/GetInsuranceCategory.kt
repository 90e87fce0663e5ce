/*
 * Gson decodes an insurance category reply into these fields by the key on each annotation, so
 * JSON "respcode" fills responseCode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetInsuranceCategory(
    @field:JsonKey("insuranceList")
    val insuranceList: List<Insurance>,
    @field:JsonKey("message")
    val message: String,
    @field:JsonKey("respcode")
    val responseCode: Int,
    @field:JsonKey("status")
    val status: Int
)
