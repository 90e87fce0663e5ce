/*
 * Business contact and tax details mapped from JSON by Gson; each field defaults to null, so any
 * of them can be left out.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CommunicationInfo(
    @SerializedName(value = "operation_address")
    val address: String? = null,
    @SerializedName(value = "city_id")
    val cityId: String? = null,
    @SerializedName(value = "gst")
    val gstNumber: String? = null,
    @SerializedName(value = "pan_no")
    val panNumber: String? = null,
    @SerializedName(value = "op_pin")
    var postalCode: String? = null,
    @SerializedName(value = "state_id")
    val stateId: String? = null,
    @SerializedName(value = "op_company_name")
    val storeCompanyName: String? = null,
    @SerializedName(value = "coordinates")
    var zonalCoordinates: String? = null
)
