/*
 * Holds the shared request fields plus two generic values.
 */
package com.renreren.model

/**
 * T1 cannot be marked out because first is a var, while the read-only second allows T2 to be
 * covariant.
 */
data class DmtCommonPairPayload<T1: Any?, out T2: Any?>(
    val uic:String?,
val mid:Int?,
val userId:Int?,
val mobileNumber:String?,
val sessionRQ:String?,
val maBeneficiariesId:Int?=0,
val id:Int?=0,var first: T1, val second: T2
)
