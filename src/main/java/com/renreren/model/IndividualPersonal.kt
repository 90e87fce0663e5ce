package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields are nullable; only pin has a default of null, so callers may leave it out. The
 * annotation strings differ from the property names for type, role and pincode.
 */
data class IndividualPersonal(
    @b_2("addressl1") val addressl1: String?,
    @b_2("addressl2") val addressl2: String?,
    @b_2("type") val businessType: String?,
    @b_2("city") val city: String?,
    @b_2("city_id") val cityId: String?,
    @b_2("district") val district: String?,
    @b_2("dob") val dob: String?,
    @b_2("email") val email: String?,
    @b_2("experience") val experience: String?,
    @b_2("gender") val gender: String?,
    @b_2("house") val house: String?,
    @b_2("role") val leadRole: String?,
    @b_2("name") val name: String?,
    @b_2("pan") val pan: String?,
    @b_2("pc") val pc: String?,
    @b_2("social_cat") val socialCat: String?,
    @b_2("state") val state: String?,
    @b_2("state_id") val stateId: String?,
    @b_2("uid") val uid: String?,
    @b_2("pincode") val pin: String? = null
)
