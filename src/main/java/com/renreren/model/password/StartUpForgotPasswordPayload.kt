package com.renreren.model.password

import qn.FieldName

/**
 * Sent under the keys "username" and "mobile". mobile can be reassigned after construction,
 * userName cannot.
 */
data class StartUpForgotPasswordPayload(
    @FieldName("username") val userName: String,
    @FieldName("mobile") var mobile: String,
)
