/*
 * Carries a customer profile that Gson decodes from snake_case keys, for example email into
 * emailId and address_1 into address1.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only mobileNumber and vrn are declared nullable. dob, mobileNumber and vrn are var, so they can
 * be replaced after decoding.
 */
data class TaltazoCustomer(
    @JsonKey("dob")
    var dob:String ,


    @JsonKey("first_name")
    val firstName: String,


    @JsonKey("gender")
    val gender: String,


    @JsonKey("last_name")
    val lastName: String,


    @JsonKey("ma_ft_customer_id")
    val maFtCustomerId: Int,


    @JsonKey("ma_ft_customer_master_id")
    val maFtCustomerMasterId: Int,


    @JsonKey("middle_name")
    val middleName: String,


    @JsonKey("email")
    val emailId: String,


    @JsonKey("address_1")
    val address1: String,


    @JsonKey("pincode")
    val pinCode: String,


    @JsonKey("address_2")
    val address2: String,


    @JsonKey("state")
    val state: String,


    @JsonKey("mobile_number")
    var mobileNumber:String?,


    @JsonKey("vrn")
    var vrn:String?
)
