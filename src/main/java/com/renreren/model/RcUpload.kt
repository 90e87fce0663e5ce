/*
 * Gson-mapped upload result, with the JSON keys uploadid, base_path and full_path mapped to
 * camelCase properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class RcUpload(
    @SerializedName("path")
    val path: String,
    @SerializedName("uploadid")
    val uploadId: Int,
    @SerializedName("base_path")
    val basePath: String,
    @SerializedName("full_path")
    val fullPath: String
)
