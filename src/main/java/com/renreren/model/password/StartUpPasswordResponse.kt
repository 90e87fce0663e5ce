/*
 * Gson-mapped response that holds status, message and response code, all as Strings; resCode is
 * read from the key respcode.
 */
package com.renreren.model.password

import com.google.gson.annotations.SerializedName as FieldName

data class StartUpPasswordResponse(
    @FieldName("status") val status: String,
    @FieldName("message") val message: String,
    @FieldName("respcode") val resCode: String,
)
