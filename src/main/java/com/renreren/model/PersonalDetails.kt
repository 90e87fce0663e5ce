/*
 * Carries a user's personal and address details as Gson reads them from JSON, mapping short keys
 * such as addressl1 and pc to readable property names.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * The address parts, ids and pinCode are nullable, so callers must handle them being absent, and
 * only pinCode and uid are var; uid is empty unless given to the constructor.
 */
data class PersonalDetails(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("dob")
    val dob: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("addressl1")
    val addressLine1: String?,
    @SerializedName("addressl2")
    val addressLine2: String?,
    @SerializedName("state")
    val state: String,
    @SerializedName("state_id")
    val stateId: String?,
    @SerializedName("district")
    val district: String?,
    @SerializedName("city")
    val city:String?,
    @SerializedName("city_id")
    val cityId:String?,
    @SerializedName("pc")
    var pinCode: String?,
    @SerializedName("uid")
    var uid: String? = ""
)
