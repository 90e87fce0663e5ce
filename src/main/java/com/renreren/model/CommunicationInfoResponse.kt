/*
 * Holds a store's operating details parsed from JSON: company name, address, city and state ids
 * with their names, GST, PAN and PIN numbers, coordinates, zone, three upload statuses, and the
 * registration type and role.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CommunicationInfoResponse(
    @SerializedName("op_company_name")
    val storeCompanyName: String?,
    @SerializedName("operation_address")
    val address: String?,
    @SerializedName("city_id")
    val cityId: String?,
    @SerializedName("op_city")
    var cityName: String,
    @SerializedName("state_id")
    val stateId: String?,
    @SerializedName("op_state")
    var stateName: String?,
    @SerializedName("gst")
    val gstNumber: String? = null,
    @SerializedName("pan_no")
    val panNumber: String? = null,
    @SerializedName("op_pin")
    var pinCode: String?,
    @SerializedName("coordinates")
    val latLong: String?,
    @SerializedName("zone")
    var eastZoneStatus: String? = null,
    @SerializedName("pan")
    var panUploadedStatus: String? = null,
    @SerializedName("address_proof")
    var addressProofUploadedStatus: String? = null,
    @SerializedName("store")
    var storeImageUploadedStatus: String? = null,
    @SerializedName("type")
    val registerFor: String?,
    @SerializedName("role")
    val registerRole: String?
)
