package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each annotation key matches its property name; all four strings are non-null.
 */
data class Description(
    @b_2("desc")
    val desc: String,
    @b_2("proofs")
    val proofs: String,
    @b_2("side")
    val side: String,
    @b_2("type")
    val type: String
)
