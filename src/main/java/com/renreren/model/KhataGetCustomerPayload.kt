/*
 * Carries nullable user ids plus a uuId string identifying one customer.
 */
package com.renreren.model

data class KhataGetCustomerPayload(
   val maUserId: Int?,
    val userId: Int?,
    val uuId: String?
)
