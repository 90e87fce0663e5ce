/*
 * Holds one profile record that Gson builds from a JSON object, with each key filled into the
 * matching field of an immutable data class. The fields cover user contact and address details,
 * account status codes, distributor and "dt" account data, assigned tsm and asm contacts, support
 * contacts and a QR activation flag. None of the properties have default values, so the class has
 * no no-argument constructor, and Gson writes each annotated field straight into the instance by
 * reflection. The record is read-only once built, and its one behaviour is formatting the postal
 * fields into a single line.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Each property carries its own snake_case string in SerializedName, such as "dist_apikey" for distApikey, so
 * renaming a property leaves that string unchanged. Only dtMid, esignLink, gst, merName and pan
 * may be null, and distCompany is typed Any. The generated equals, hashCode and toString cover
 * every constructor property, including password, secret and token.
 */
data class ProfileDetails(
    @field:SerializedName(value = "address") val address: String,
    @field:SerializedName(value = "checksum") val checksum: String,
    @field:SerializedName(value = "city") val city: String,
    @field:SerializedName(value = "country") val country: String,
    @field:SerializedName(value = "created") val created: String,
    @field:SerializedName(value = "dist_apikey") val distApikey: String,
    @field:SerializedName(value = "dist_company") val distCompany: Any,
    @field:SerializedName(value = "dist_mid") val distMid: Int,
    @field:SerializedName(value = "dist_mobile") val distMobile: String,
    @field:SerializedName(value = "dist_name") val distName: String,
    @field:SerializedName(value = "dist_password") val distPassword: String,
    @field:SerializedName(value = "dist_username") val distUsername: String,
    @field:SerializedName(value = "dt_apikey") val dtApikey: String,
    @field:SerializedName(value = "dt_company") val dtCompany: String,
    @field:SerializedName(value = "dt_mid") val dtMid: String?,
    @field:SerializedName(value = "dt_mobile") val dtMobile: String,
    @field:SerializedName(value = "dt_name") val dtName: String,
    @field:SerializedName(value = "dt_password") val dtPassword: String,
    @field:SerializedName(value = "dt_username") val dtUsername: String,
    @field:SerializedName(value = "email") val email: String,
    @field:SerializedName(value = "esign_link") val esignLink: String?,
    @field:SerializedName(value = "gcm_id") val gcmId: String,
    @field:SerializedName(value = "gcm_key") val gcmKey: String,
    @field:SerializedName(value = "gst") val gst: String?,
    @field:SerializedName(value = "logo") val logo: String,
    @field:SerializedName(value = "mer_name") val merName: String?,
    @field:SerializedName(value = "message") val message: String,
    @field:SerializedName(value = "mid") val mid: Int,
    @field:SerializedName(value = "mobile") val mobile: String,
    @field:SerializedName(value = "pan") val pan: String?,
    @field:SerializedName(value = "password") val password: String,
    @field:SerializedName(value = "pincode") val pincode: Int,
    @field:SerializedName(value = "respcode") val respcode: Int,
    @field:SerializedName(value = "secret") val secret: String,
    @field:SerializedName(value = "state") val state: String,
    @field:SerializedName(value = "status") val status: Int,
    @field:SerializedName(value = "token") val token: String,
    @field:SerializedName(value = "user_id") val userId: Int,
    @field:SerializedName(value = "user_type") val userType: String,
    @field:SerializedName(value = "username") val username: String,
    @field:SerializedName(value = "valid_upto") val validUpto: String,
    @field:SerializedName(value = "viracc") val viracc: String,

    @field:SerializedName(value = "tsmname") val tsmName: String,
    @field:SerializedName(value = "tsmmobile") val tsmMobile: String,
    @field:SerializedName(value = "tsmemail") val tsmEmail: String,
    @field:SerializedName(value = "asmname") val asmName: String,
    @field:SerializedName(value = "asmmobile") val asmMobile: String,
    @field:SerializedName(value = "asmemail") val asmEmail: String,
    @field:SerializedName("supportnumber") val supportNumber: String,
    @field:SerializedName("supportemail") val supportEmail: String,
    @field:SerializedName("supporttime") val supportTime: String,
    @field:SerializedName(value = "show_qr_activation") val qrActivation: Boolean
) {
    // Builds the line with one string template: address, city, state and country joined by ", ",
    // then " - " and the pincode. For example, address "12 Main Rd", city "Pune", state "MH",
    // country "India" and pincode 411001 give "12 Main Rd, Pune, MH, India - 411001". Because
    // pincode is an Int, it prints as a plain decimal, so any leading zero in the source is not
    // shown. No field is trimmed or skipped, so an empty city leaves an empty slot such as ", , ".
    // The string is built again on every call.
    fun fullAddress() = "$address, $city, $state, $country - $pincode"
}
