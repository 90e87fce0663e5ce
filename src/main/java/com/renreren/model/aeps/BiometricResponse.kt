package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * pidData is nullable, so check for null before using it.
 */
data class BiometricResponse(
    @b_2("PidData")
    val pidData: PidData?
)
