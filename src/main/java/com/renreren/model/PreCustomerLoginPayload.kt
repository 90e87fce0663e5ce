/*
 * Unannotated request values; under Gson the property names themselves serve as keys.
 */
package com.renreren.model

data class PreCustomerLoginPayload(
    val mid: Int,
    val userId: Int,
    val mobileNumber: String
)
