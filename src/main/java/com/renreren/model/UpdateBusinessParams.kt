/*
 * Holds the business details sent under the params key of UpdateBusinessPayload, with each
 * property mapped by Gson to the snake_case JSON name in its annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is a String, even times, ids, the pin and flags such as donot_have_gst; coordinates
 * and opPin are var so they can be reassigned after construction.
 */
data class UpdateBusinessParams(
    @SerializedName("mcc") val mcc: String,
    @SerializedName("city_id") val cityId: String,
    @SerializedName("closing_time") val closingTime: String,
    @SerializedName("business_category") val businessCategory: String,
    @SerializedName("company_legal_name") val companyLegalName: String,
    @SerializedName("coordinates") var coordinates: String,
    @SerializedName("district_id") val districtId: String,
    @SerializedName("donot_have_gst") val doNotHaveGst: String,
    @SerializedName("gst") val gst: String,
    @SerializedName("op_company_name") val opCompanyName: String,
    @SerializedName("op_pin") var opPin: String,
    @SerializedName("opening_time") val openingTime: String,
    @SerializedName("operation_address") val operationAddress: String,
    @SerializedName("pan_no") val panNo: String,
    @SerializedName("small_business") val smallBusiness: String,
    @SerializedName("state_id") val stateId: String,
    @SerializedName("role") val leadRole: String,
    @SerializedName("type") val businessType: String,
)
