/*
 * Carries the shared fields plus maBankOnBoardingId and an optional customFields map that defaults
 * to null.
 */
package com.renreren.model

data class DmtKycPayload(
    val uic:String?,
    val mid:Int?,
    val userId:Int?,
    val mobileNumber:String?,
    val sessionRQ:String?,
    val maBankOnBoardingId:Int?,
    val customFields:Map<String?,Any?>?=null
)
