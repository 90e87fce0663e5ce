/*
 * Maps one state entry with nullable fields; only state is mutable.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class QuaritecState(
    @SerializedName("state_id")
    val state_id: String? = "",
    @SerializedName("state")
    var state: String? = ""
)
