/*
 * Gson fills T only when deserializing with the full parameterized type, for example through a
 * TypeToken; status here is a String.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as FieldName

data class MccLead<T>(

    @field:FieldName("data")
    val data: Data<T>,

    @field:FieldName("message")
    val message: String,

    @field:FieldName("status")
    val status: String,

    )
