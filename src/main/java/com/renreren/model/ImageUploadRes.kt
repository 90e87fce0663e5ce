package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both paths and uploadId are nullable; message and the Int status are not.
 */
data class ImageUploadRes(
    @b_2("basepath")
    val basePath: String?,
    @b_2("fullpath")
    val fullPath: String?,
    @b_2("message")
    val message: String,
    @b_2("status")
    val status: Int,
    @b_2("uploadid")
    val uploadId: Int?
)
