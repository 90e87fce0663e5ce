/*
 * Request body carrying user ids, a mobile number, optional custom fields and a beneficiary list.
 */
package com.renreren.model

data class DmtLoginPayload(
    val maUserId: Int,
    val userId: Int,
    val mobileNumber: String,
    val customFields: Map<String, Any>? = null ,
    val beneficiaryList: String?
)
