package com.renreren.model

import serialization.JsonFieldName

/**
 * The JSON keys msg and status map to non-null fields, so both must be present.
 */
data class Gst(
    @JsonFieldName("msg") val msg: String,
    @JsonFieldName("status") val status: Int
)
