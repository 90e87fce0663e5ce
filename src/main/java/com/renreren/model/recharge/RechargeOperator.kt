/*
 * Holds an operator lookup response parsed by Gson; the respcode key maps to responseCode, and
 * operatorDetails is declared non-null.
 */
package com.renreren.model.recharge

import com.google.gson.annotations.SerializedName

data class RechargeOperator(
    @SerializedName("status") val status : Int,
    @SerializedName("respcode") val responseCode : Int,
    @SerializedName("message") val message : String,
    @SerializedName("operatorDetails") val operatorDetails : List<OperatorDetails>

)
