/*
 * Gson model that holds the optional PidData object read from the "PidData" key.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class BiometricResponse(
    @SerializedName("PidData")
    val pidData: PidData?
)
