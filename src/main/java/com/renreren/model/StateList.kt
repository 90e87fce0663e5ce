package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * T is only passed through to Data. Status is a String here, not an Int.
 */
data class StateList<T>(
    @b_2("message")
    var message: String,
    @b_2("status")
    var status: String,
    @b_2("data")
    var data: Data<T>
)
