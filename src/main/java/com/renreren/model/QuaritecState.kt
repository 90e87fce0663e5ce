package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields default to an empty string but still accept null; only state is mutable.
 */
data class QuaritecState(
    @b_2("state_id")
    val state_id: String? = "",
    @b_2("state")
    var state: String? = ""
)
