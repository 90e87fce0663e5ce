/*
 * One MCC entry whose snake_case JSON keys mcc_code and mcc_description map onto camelCase
 * properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as FieldName

data class MccInfo(

    @field:FieldName("id")
    val id: Int,

    @field:FieldName("mcc_code")
    val mccCode: Int,

    @field:FieldName("mcc_description")
    val mccDescription: String,

    )
