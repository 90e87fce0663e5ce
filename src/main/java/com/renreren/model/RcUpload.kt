package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Upload id is an Int; path, base_path and full_path are non-null strings.
 */
data class RcUpload(
    @b_2("path")
    val path: String,
    @b_2("uploadid")
    val uploadId: Int,
    @b_2("base_path")
    val basePath: String,
    @b_2("full_path")
    val fullPath: String
)
