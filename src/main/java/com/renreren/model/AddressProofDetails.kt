package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable; furl and burl are independent and either may be absent.
 */
data class AddressProofDetails(
    @b_2("id") val id: String?,
    @b_2("burl") val burl: String?,
    @b_2("furl") val furl: String?,
    @b_2("name") val name: String?,
    @b_2("type") val type: String?
)
