/*
 * Holds two path strings parsed from the base_path and full_path keys.
 */
package com.renreren.model.home

import com.google.gson.annotations.SerializedName as JsonKey

data class CertificateResponse(
    @JsonKey("base_path")
    val basePath: String,
    @JsonKey("full_path")
    val fullPath: String
)
