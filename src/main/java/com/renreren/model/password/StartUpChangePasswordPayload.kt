/*
 * Gson request body for a password change, with each property sent under its own JSON key;
 * authStatus is sent as 201 unless the caller passes another value.
 */
package com.renreren.model.password

import com.google.gson.annotations.SerializedName as FieldName

data class StartUpChangePasswordPayload(
    @FieldName("userid") val userName: String,
    @FieldName("oldPassword") var oldPassword: String,
    @FieldName("newPassword") var newPassword: String,
    @FieldName("confirmNewPassword") var confirmPassword: String,
    @FieldName("authstatus") val authStatus: Int = 201
)
