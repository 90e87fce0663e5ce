/*
 * Gson fills the seven annotated fields of this record. The mutable color, dpText and checked have
 * no SerializedName, so they match only JSON keys spelled exactly like their Kotlin names.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Khatadata(
    @SerializedName("addedon")
    val addedon: String,
    @SerializedName("business_name")
    val businessName: String,
    @SerializedName("ma_kb_account_master_id")
    val maKbAccountMasterId: Int,
    @SerializedName("ma_user_id")
    val maUserId: Int,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("userid")
    val userid: Int,
    var color:Int,
    var dpText:String?,
    var checked: Boolean = false
)
