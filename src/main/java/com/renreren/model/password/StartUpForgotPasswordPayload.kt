/*
 * Gson request body that sends a user name and mobile number under the keys username and mobile.
 */
package com.renreren.model.password

import com.google.gson.annotations.SerializedName as FieldName

data class StartUpForgotPasswordPayload(
    @FieldName("username") val userName: String,
    @FieldName("mobile") var mobile: String,
)
