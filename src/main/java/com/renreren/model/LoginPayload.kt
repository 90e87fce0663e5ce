/*
 * Login credentials with no key annotations, so a serializer uses the property names; otp may be
 * null.
 */
package com.renreren.model

data class LoginPayload(
    val username: String,
    val password: String,
    var otp: String?
)
