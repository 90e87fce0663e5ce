package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field except smallBusiness is nullable, so readers must handle null for all others. Times,
 * coordinates and IDs are kept as plain strings and are not parsed here. The property mccDesc does
 * not share its annotated key "op_mcc_desc".
 */
data class BusinessDetails(
    @b_2("address_proof") val addressProof: String?,
    @b_2("mcc") val mcc: String?,
    @b_2("business_category") val businessCategory: String?,
    @b_2("business_category_label") val businessCategoryLabel: String?,
    @b_2("city_id") val cityId: String?,
    @b_2("closing_time") val closingTime: String?,
    @b_2("company_legal_name") val companyLegalName: String?,
    @b_2("coordinates") val coordinates: String?,
    @b_2("district_id") val districtId: String?,
    @b_2("donot_have_gst") val donotHaveGst: String?,
    @b_2("gst") val gst: String?,
    @b_2("op_city") val opCity: String?,
    @b_2("op_company_name") val opCompanyName: String?,
    @b_2("op_pin") val opPin: String?,
    @b_2("op_state") val opState: String?,
    @b_2("opening_time") val openingTime: String?,
    @b_2("operation_address") val operationAddress: String?,
    @b_2("pan") val pan: String?,
    @b_2("pan_no") val panNo: String?,
    @b_2("role") val role: String?,
    @b_2("small_business") val smallBusiness: String,
    @b_2("state_id") val stateId: String?,
    @b_2("store") val store: String?,
    @b_2("type") val type: String?,
    @b_2("zone") val zone: String?,
    @b_2("op_mcc_desc") val mccDesc: String?
)
