/*
 * Carries an image as a Base64 string for upload, with both user ids and a module label.
 */
package com.renreren.model

data class ImageUploadPayload(
    val maUserId: Int,
    val userId: Int,
    val base64String: String,
    val module: String
)
