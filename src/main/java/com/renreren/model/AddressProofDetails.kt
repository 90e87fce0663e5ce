/*
 * Gson fills each nullable address proof field from the same-named JSON key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class AddressProofDetails(
    @SerializedName("id") val id: String?,
    @SerializedName("burl") val burl: String?,
    @SerializedName("furl") val furl: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
)
