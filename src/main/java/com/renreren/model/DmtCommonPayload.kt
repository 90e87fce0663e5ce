/*
 * Plain data class of the shared request fields, where maBeneficiariesId and id default to 0 when
 * omitted.
 */
package com.renreren.model

data class DmtCommonPayload(val uic:String?,
    val mid:Int?,
    val userId:Int?,
    val mobileNumber:String?,
    val sessionRQ:String?,
    val maBeneficiariesId:Int?=0,
    val id:Int?=0
)
