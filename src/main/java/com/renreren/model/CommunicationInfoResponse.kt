package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * cityName is the only field that cannot be null, so it must always be supplied. gstNumber,
 * panNumber and the zone and upload-status fields default to null when omitted.
 */
data class CommunicationInfoResponse(
    @b_2("op_company_name")
    val storeCompanyName: String?,
    @b_2("operation_address")
    val address: String?,
    @b_2("city_id")
    val cityId: String?,
    @b_2("op_city")
    var cityName: String,
    @b_2("state_id")
    val stateId: String?,
    @b_2("op_state")
    var stateName: String?,
    @b_2("gst")
    val gstNumber: String? = null,
    @b_2("pan_no")
    val panNumber: String? = null,
    @b_2("op_pin")
    var pinCode: String?,
    @b_2("coordinates")
    val latLong: String?,
    @b_2("zone")
    var eastZoneStatus: String? = null,
    @b_2("pan")
    var panUploadedStatus: String? = null,
    @b_2("address_proof")
    var addressProofUploadedStatus: String? = null,
    @b_2("store")
    var storeImageUploadedStatus: String? = null,
    @b_2("type")
    val registerFor: String?,
    @b_2("role")
    val registerRole: String?
)
