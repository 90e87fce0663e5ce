/*
 * Holds a merchant's business profile as parsed from JSON by Gson. Each property is bound to its
 * snake_case key through @SerializedName, so the Kotlin names can change freely while the
 * annotation strings must match the payload exactly.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except smallBusiness is nullable, so readers must handle keys absent from the
 * payload. Flags such as donotHaveGst and smallBusiness arrive as strings, not booleans, and
 * mccDesc reads the key op_mcc_desc rather than a key matching its own name.
 */
data class BusinessDetails(
    @SerializedName("address_proof") val addressProof: String?,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("business_category") val businessCategory: String?,
    @SerializedName("business_category_label") val businessCategoryLabel: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("closing_time") val closingTime: String?,
    @SerializedName("company_legal_name") val companyLegalName: String?,
    @SerializedName("coordinates") val coordinates: String?,
    @SerializedName("district_id") val districtId: String?,
    @SerializedName("donot_have_gst") val donotHaveGst: String?,
    @SerializedName("gst") val gst: String?,
    @SerializedName("op_city") val opCity: String?,
    @SerializedName("op_company_name") val opCompanyName: String?,
    @SerializedName("op_pin") val opPin: String?,
    @SerializedName("op_state") val opState: String?,
    @SerializedName("opening_time") val openingTime: String?,
    @SerializedName("operation_address") val operationAddress: String?,
    @SerializedName("pan") val pan: String?,
    @SerializedName("pan_no") val panNo: String?,
    @SerializedName("role") val role: String?,
    @SerializedName("small_business") val smallBusiness: String,
    @SerializedName("state_id") val stateId: String?,
    @SerializedName("store") val store: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("zone") val zone: String?,
    @SerializedName("op_mcc_desc") val mccDesc: String?
)
