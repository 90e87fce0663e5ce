/*
 * Holds one Gson-mapped address record plus a selected flag, and formats it into a single display
 * string.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Addresses(
    @SerializedName("address")
    val address: String? = "",
    @SerializedName("address_id")
    val addressId: Int? = 0,
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("phone")
    val phone: String? = "",
    @SerializedName("pincode")
    val pincode: String? = "",
    var state: String? = "",
    @SerializedName("state_id")
    var stateId: Int? = 0,
    var city: String? = "",
    var selected: Boolean = false
) {
    /**
     * Null when address is null; otherwise null parts become empty, e.g. "12 Main", null, "KA",
     * "560001" gives "12 Main,,KA-560001".
     */
    fun fullAddress(): String? = address?.let {
        "$it,${city ?: ""},${state ?: ""}-${pincode ?: ""}"
    }

}
