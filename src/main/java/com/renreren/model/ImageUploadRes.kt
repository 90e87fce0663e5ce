/*
 * Gson model of an image upload reply; message and status are declared non-null, while both paths
 * and the upload id are nullable and must be checked before use.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ImageUploadRes(
    @SerializedName("basepath")
    val basePath: String?,
    @SerializedName("fullpath")
    val fullPath: String?,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("uploadid")
    val uploadId: Int?
)
