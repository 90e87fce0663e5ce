/*
 * Holds one individual's personal and address record as read from JSON by Gson, with each property
 * bound to its JSON key through SerializedName; it is nested inside IndividualPersonalData, which
 * is nested inside IndividualPersonalDetails.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves null; three keys get different
 * Kotlin names: type becomes businessType, role becomes leadRole and pincode becomes pin.
 */
data class IndividualPersonal(
    @SerializedName("addressl1") val addressl1: String?,
    @SerializedName("addressl2") val addressl2: String?,
    @SerializedName("type") val businessType: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("city_id") val cityId: String?,
    @SerializedName("district") val district: String?,
    @SerializedName("dob") val dob: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("experience") val experience: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("house") val house: String?,
    @SerializedName("role") val leadRole: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("pan") val pan: String?,
    @SerializedName("pc") val pc: String?,
    @SerializedName("social_cat") val socialCat: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("state_id") val stateId: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("pincode") val pin: String? = null
)
