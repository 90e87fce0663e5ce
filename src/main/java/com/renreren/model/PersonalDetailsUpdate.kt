/*
 * Carries a personal-details update as one Gson-mapped object; each property maps to the JSON key
 * given in its annotation.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Some keys differ from property names, such as businessType as "type", leadRole as "role" and pin
 * as "pincode", so renaming a property keeps the JSON unchanged.
 */
data class PersonalDetailsUpdate(
    @JsonKey("addressl1") val addressl1: String,
    @JsonKey("addressl2") val addressl2: String,
    @JsonKey("type") val businessType: String,
    @JsonKey("city") val city: String,
    @JsonKey("city_id") val cityId: String,
    @JsonKey("district") val district: String,
    @JsonKey("dob") val dob: String,
    @JsonKey("email") val email: String,
    @JsonKey("experience") val experience: String,
    @JsonKey("gender") val gender: String,
    @JsonKey("house") val house: String,
    @JsonKey("role") val leadRole: String,
    @JsonKey("name") val name: String,
    @JsonKey("pan") val pan: String,
    @JsonKey("pc") val pc: String,
    @JsonKey("social_cat") val socialCat: String,
    @JsonKey("state") val state: String,
    @JsonKey("state_id") val stateId: String,
    @JsonKey("street") val street: String,
    @JsonKey("uid") val uid: String,
    @JsonKey("pincode") val pin: String
)
