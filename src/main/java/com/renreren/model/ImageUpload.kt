/*
 * Pairs a front and a back image value, and either one may be null.
 */
package com.renreren.model

data class ImageUpload(
    val frontImage:String?,
    val backImage:String?,
)
