package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2
import java.util.Locale

data class RetailersWithBalance(
    @field:b_2("amount")
    val amount: String,

    @field:b_2("company")
    val company: String?,

    @field:b_2("firstname")
    val firstName: String,

    @field:b_2("lastname")
    val lastName: String,

    @field:b_2("mobile_id")
    val mobileNumber: String,

    @field:b_2("profileid")
    val profileId: Int
) {

    fun displayName(): String {
        return "$firstName $lastName"
    }

    /**
     * Throws if either name is empty. Locale.ROOT keeps the case rule the same on every device,
     * e.g. "ann" and "lee" give "AL".
     */
    fun shortName(): String {
        return firstName[0].toString().uppercase(Locale.ROOT) +
                lastName[0].toString().uppercase(Locale.ROOT)
    }
}
