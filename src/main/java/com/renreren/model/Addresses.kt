package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

data class Addresses(
    @b_2("address")
    val address: String? = "",
    @b_2("address_id")
    val addressId: Int? = 0,
    @b_2("email")
    val email: String? = "",
    @b_2("name")
    val name: String? = "",
    @b_2("phone")
    val phone: String? = "",
    @b_2("pincode")
    val pincode: String? = "",
    var state: String? = "",
    @b_2("state_id")
    var stateId: Int? = 0,
    var city: String? = "",
    var selected: Boolean = false
) {
    /**
     * Null when address is null; other missing parts become empty, e.g. "A,B,C-1", or "A,,-" when
     * all are absent.
     */
    fun fullAddress(): String? = address?.let {
        "$it,${city ?: ""},${state ?: ""}-${pincode ?: ""}"
    }

}
