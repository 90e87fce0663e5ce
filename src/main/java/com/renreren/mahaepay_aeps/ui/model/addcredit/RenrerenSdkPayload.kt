/*
 * Bundles credentials, customer contact details, order identifiers, redirect URLs and a checksum
 * into one immutable value, with every field held as plain text.
 */
package com.renreren.mahaepay_aeps.ui.model.addcredit

data class RenrerenSdkPayload(
    val username: String,
    val password: String,
    val secret: String,
    val merchantId: String,
    val email: String,
    val phone: String,
    val firstName: String,
    val orderId: String,
    val wallet: String,
    val successUrl: String,
    val failureUrl: String,
    val merDom: String,
    val surChargeAmount: String,
    val amount: String,
    val checkSum: String,
    val privateKey: String
)
