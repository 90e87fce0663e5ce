package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property carries its own snake_case string in b_2, such as "dist_apikey" for distApikey, so
 * renaming a property leaves that string unchanged. Only dtMid, esignLink, gst, merName and pan
 * may be null, and distCompany is typed Any. The generated equals, hashCode and toString cover
 * every constructor property, including password, secret and token.
 */
data class ProfileDetails(
    @field:b_2(value = "address") val address: String,
    @field:b_2(value = "checksum") val checksum: String,
    @field:b_2(value = "city") val city: String,
    @field:b_2(value = "country") val country: String,
    @field:b_2(value = "created") val created: String,
    @field:b_2(value = "dist_apikey") val distApikey: String,
    @field:b_2(value = "dist_company") val distCompany: Any,
    @field:b_2(value = "dist_mid") val distMid: Int,
    @field:b_2(value = "dist_mobile") val distMobile: String,
    @field:b_2(value = "dist_name") val distName: String,
    @field:b_2(value = "dist_password") val distPassword: String,
    @field:b_2(value = "dist_username") val distUsername: String,
    @field:b_2(value = "dt_apikey") val dtApikey: String,
    @field:b_2(value = "dt_company") val dtCompany: String,
    @field:b_2(value = "dt_mid") val dtMid: String?,
    @field:b_2(value = "dt_mobile") val dtMobile: String,
    @field:b_2(value = "dt_name") val dtName: String,
    @field:b_2(value = "dt_password") val dtPassword: String,
    @field:b_2(value = "dt_username") val dtUsername: String,
    @field:b_2(value = "email") val email: String,
    @field:b_2(value = "esign_link") val esignLink: String?,
    @field:b_2(value = "gcm_id") val gcmId: String,
    @field:b_2(value = "gcm_key") val gcmKey: String,
    @field:b_2(value = "gst") val gst: String?,
    @field:b_2(value = "logo") val logo: String,
    @field:b_2(value = "mer_name") val merName: String?,
    @field:b_2(value = "message") val message: String,
    @field:b_2(value = "mid") val mid: Int,
    @field:b_2(value = "mobile") val mobile: String,
    @field:b_2(value = "pan") val pan: String?,
    @field:b_2(value = "password") val password: String,
    @field:b_2(value = "pincode") val pincode: Int,
    @field:b_2(value = "respcode") val respcode: Int,
    @field:b_2(value = "secret") val secret: String,
    @field:b_2(value = "state") val state: String,
    @field:b_2(value = "status") val status: Int,
    @field:b_2(value = "token") val token: String,
    @field:b_2(value = "user_id") val userId: Int,
    @field:b_2(value = "user_type") val userType: String,
    @field:b_2(value = "username") val username: String,
    @field:b_2(value = "valid_upto") val validUpto: String,
    @field:b_2(value = "viracc") val viracc: String,

    @field:b_2(value = "tsmname") val tsmName: String,
    @field:b_2(value = "tsmmobile") val tsmMobile: String,
    @field:b_2(value = "tsmemail") val tsmEmail: String,
    @field:b_2(value = "asmname") val asmName: String,
    @field:b_2(value = "asmmobile") val asmMobile: String,
    @field:b_2(value = "asmemail") val asmEmail: String,
    @field:b_2("supportnumber") val supportNumber: String,
    @field:b_2("supportemail") val supportEmail: String,
    @field:b_2("supporttime") val supportTime: String,
    @field:b_2(value = "show_qr_activation") val qrActivation: Boolean
) {
    // No part is skipped when blank, so an empty city still leaves ", ,". Because pincode is an
    // Int, any leading zero is lost, e.g. "12 Main Rd, Pune, MH, India - 411001".
    fun fullAddress() = "$address, $city, $state, $country - $pincode"
}
