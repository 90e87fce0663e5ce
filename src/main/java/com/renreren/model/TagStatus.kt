/*
 * Holds one tag status record that Gson parses from JSON, with each SerializedName giving the wire
 * key where it differs from the property name, such as cust_id to customerId or respcode to
 * responseCode.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Every value, balance and registration date included, arrives as a String; vehDesc is the only
 * nullable property, so callers must null-check it.
 */
data class TagStatus(
    @SerializedName("available_bal")
    val availableBal: String,
    @SerializedName("cust_id")
    val customerId: String,
    @SerializedName("customer_name")
    val customerName: String,
    @SerializedName("customer_type")
    val customerType: String,
    @SerializedName("ma_ft_customer_master_id")
    val customerMasterId: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("reg_date")
    val regDate: String,
    @SerializedName("respcode")
    val responseCode: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("tagId")
    val tagId: String,
    @SerializedName("veh_class")
    val vehClass: String,
    @SerializedName("veh_desc")
    val vehDesc: String?,
    @SerializedName("vehicle_status")
    val vehicleStatus: String,
    @SerializedName("vrn")
    val vrn: String
)
