/*
 * Groups the gst, pan and pincode check results, each parsed into its own nested type.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class BusinessUpdatedChecks (

    @SerializedName("gst")
    val gst: Gst,
    @SerializedName("pan")
    val pan: Pan,
    @SerializedName("pincode")
    val pincode: Pincode
)
