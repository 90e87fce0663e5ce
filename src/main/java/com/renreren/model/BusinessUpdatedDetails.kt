/*
 * Holds a business profile parsed from JSON by Gson. Each constructor property is matched to its
 * snake_case key through @SerializedName, so the Kotlin names can change freely but the annotation
 * keys must stay as they are. Every value, including times, IDs and flags, is kept as a String.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equality, hashCode and copy cover all twenty-three properties. Values that
 * look numeric, such as cityId or opPin, are never converted here, so any parsing must happen
 * where they are used.
 */
data class BusinessUpdatedDetails(
    @SerializedName("address_proof")
    val addressProof: String,
    @SerializedName("business_category")
    val businessCategory: String,
    @SerializedName("city_id")
    val cityId: String,
    @SerializedName("closing_time")
    val closingTime: String,
    @SerializedName("company_legal_name")
    val companyLegalName: String,
    @SerializedName("coordinates")
    val coordinates: String,
    @SerializedName("district_id")
    val districtId: String,
    @SerializedName("donot_have_gst")
    val donotHaveGst: String,
    @SerializedName("gst")
    val gst: String,
    @SerializedName("op_city")
    val opCity: String,
    @SerializedName("op_company_name")
    val opCompanyName: String,
    @SerializedName("op_pin")
    val opPin: String,
    @SerializedName("op_state")
    val opState: String,
    @SerializedName("opening_time")
    val openingTime: String,
    @SerializedName("operation_address")
    val operationAddress: String,
    @SerializedName("pan")
    val pan: String,
    @SerializedName("pan_no")
    val panNo: String,
    @SerializedName("role")
    val role: String,
    @SerializedName("small_business")
    val smallBusiness: String,
    @SerializedName("state_id")
    val stateId: String,
    @SerializedName("store")
    val store: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("zone")
    val zone: String
)
