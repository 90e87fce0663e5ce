package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only vehDesc may be null. Every other field, including the balance and registration date, is
 * held as a String, so callers must parse values themselves.
 */
data class TagStatus(
    @b_2("available_bal")
    val availableBal: String,
    @b_2("cust_id")
    val customerId: String,
    @b_2("customer_name")
    val customerName: String,
    @b_2("customer_type")
    val customerType: String,
    @b_2("ma_ft_customer_master_id")
    val customerMasterId: String,
    @b_2("message")
    val message: String,
    @b_2("mobile_number")
    val mobileNumber: String,
    @b_2("reg_date")
    val regDate: String,
    @b_2("respcode")
    val responseCode: String,
    @b_2("status")
    val status: String,
    @b_2("tagId")
    val tagId: String,
    @b_2("veh_class")
    val vehClass: String,
    @b_2("veh_desc")
    val vehDesc: String?,
    @b_2("vehicle_status")
    val vehicleStatus: String,
    @b_2("vrn")
    val vrn: String
)
