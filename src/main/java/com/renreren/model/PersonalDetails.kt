package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Address, district, city and ids may be null; pinCode and uid stay mutable, and uid defaults to
 * empty.
 */
data class PersonalDetails(
    @b_2("name")
    val name: String,
    @b_2("email")
    val email: String,
    @b_2("dob")
    val dob: String,
    @b_2("gender")
    val gender: String,
    @b_2("addressl1")
    val addressLine1: String?,
    @b_2("addressl2")
    val addressLine2: String?,
    @b_2("state")
    val state: String,
    @b_2("state_id")
    val stateId: String?,
    @b_2("district")
    val district: String?,
    @b_2("city")
    val city:String?,
    @b_2("city_id")
    val cityId:String?,
    @b_2("pc")
    var pinCode: String?,
    @b_2("uid")
    var uid: String? = ""
)
