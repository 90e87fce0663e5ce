/*
 * Gson-read bill reply: a non-null list of Field entries plus message, respcode and status.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName as JsonName

data class ElectricityBill
(
    @JsonName("billDetails") val billDetails : List<Field>,
    @JsonName("message") val message : String,
    @JsonName("respcode") val responseCode : Int,
    @JsonName("status") val status : Int
 )
