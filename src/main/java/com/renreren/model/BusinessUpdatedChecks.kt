package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three checks are required; none is nullable or defaulted.
 */
data class BusinessUpdatedChecks (

    @b_2("gst")
    val gst: Gst,
    @b_2("pan")
    val pan: Pan,
    @b_2("pincode")
    val pincode: Pincode
)
