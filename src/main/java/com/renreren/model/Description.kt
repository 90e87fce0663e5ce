/*
 * Gson reads four JSON string keys with the same names into this immutable value.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("desc")
    val desc: String,
    @SerializedName("proofs")
    val proofs: String,
    @SerializedName("side")
    val side: String,
    @SerializedName("type")
    val type: String
)
