/*
 * Gson-parsed reply that lists SecurityQuestion items beside numeric status and response codes;
 * count is read from secretQsRequired, and allowNewPin is a flag.
 */
package com.renreren.model.pin

import com.google.gson.annotations.SerializedName as FieldName

data class SecurityQuestionData(
    @FieldName("action_code") val actionCode: Int,
    @FieldName("allow_new_pin") val allowNewPin: Boolean,
    @FieldName("message") val message: String,
    @FieldName("respcode") val responseCode: Int,
    @FieldName("securityQuestionList") val securityQuestionList: List<SecurityQuestion>,
    @FieldName("secretQsRequired") val count: Int,
    @FieldName("status") val status: Int
)
