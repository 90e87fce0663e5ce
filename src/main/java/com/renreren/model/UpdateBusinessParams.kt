package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a String, even flags, times and coordinates; leadRole and businessType are tagged
 * "role" and "type".
 */
data class UpdateBusinessParams(
    @b_2("mcc") val mcc: String,
    @b_2("city_id") val cityId: String,
    @b_2("closing_time") val closingTime: String,
    @b_2("business_category") val businessCategory: String,
    @b_2("company_legal_name") val companyLegalName: String,
    @b_2("coordinates") var coordinates: String,
    @b_2("district_id") val districtId: String,
    @b_2("donot_have_gst") val doNotHaveGst: String,
    @b_2("gst") val gst: String,
    @b_2("op_company_name") val opCompanyName: String,
    @b_2("op_pin") var opPin: String,
    @b_2("opening_time") val openingTime: String,
    @b_2("operation_address") val operationAddress: String,
    @b_2("pan_no") val panNo: String,
    @b_2("small_business") val smallBusiness: String,
    @b_2("state_id") val stateId: String,
    @b_2("role") val leadRole: String,
    @b_2("type") val businessType: String,
)
