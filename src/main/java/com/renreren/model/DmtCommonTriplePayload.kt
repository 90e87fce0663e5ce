/*
 * Carries the same shared fields as the pair variant, with a third generic value added.
 */
package com.renreren.model

/**
 * Only first is a var, so T1 is the only type parameter without out.
 */
data class DmtCommonTriplePayload<T1: Any?, out T2: Any?,out T3: Any?>(
    val uic:String?,
    val mid:Int?,
    val userId:Int?,
    val mobileNumber:String?,
    val sessionRQ:String?,
    val maBeneficiariesId:Int?=0,
    val id:Int?=0,var first: T1, val second: T2, val third:T3
)
