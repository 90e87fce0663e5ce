/*
 * Generic response envelope whose data holds a Data of T.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Gson needs a TypeToken naming the concrete T to parse data.
 */
data class StateList<T>(
    @SerializedName("message")
    var message: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("data")
    var data: Data<T>
)
