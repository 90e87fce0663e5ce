/*
 * Holds one retailer entry that Gson reads from JSON, and builds display strings from its first
 * and last names.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName
import java.util.Locale

data class RetailersWithBalance(
    @field:SerializedName("amount")
    val amount: String,

    @field:SerializedName("company")
    val company: String?,

    @field:SerializedName("firstname")
    val firstName: String,

    @field:SerializedName("lastname")
    val lastName: String,

    @field:SerializedName("mobile_id")
    val mobileNumber: String,

    @field:SerializedName("profileid")
    val profileId: Int
) {

    /**
     * Joins the two names with one space, so "ada" and "kim" give "ada kim".
     */
    fun displayName(): String {
        return "$firstName $lastName"
    }

    /**
     * Takes the first character of each name and upper-cases it with Locale.ROOT, so "ada" and
     * "kim" give "AK"; an empty name throws StringIndexOutOfBoundsException.
     */
    fun shortName(): String {
        return firstName[0].toString().uppercase(Locale.ROOT) +
                lastName[0].toString().uppercase(Locale.ROOT)
    }
}
