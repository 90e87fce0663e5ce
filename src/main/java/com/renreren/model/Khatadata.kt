package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The last three fields are mutable and carry no key annotation. checked starts false unless it is
 * passed.
 */
data class Khatadata(
    @b_2("addedon")
    val addedon: String,
    @b_2("business_name")
    val businessName: String,
    @b_2("ma_kb_account_master_id")
    val maKbAccountMasterId: Int,
    @b_2("ma_user_id")
    val maUserId: Int,
    @b_2("mobile")
    val mobile: String,
    @b_2("name")
    val name: String,
    @b_2("userid")
    val userid: Int,
    var color:Int,
    var dpText:String?,
    var checked: Boolean = false
)
