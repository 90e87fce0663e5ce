/*
 * Holds one insurance entry read from JSON. Each property is bound to a snake_case key by its
 * SerializedName annotation, and only the code and name are declared non-null.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class Insurance(
    @field:SerializedName("category_code")
    val categoryCode: String,
    @field:SerializedName("category_name")
    val categoryName: String,
    @field:SerializedName("app_icon")
    val icon: String?,
    @field:SerializedName("category_id")
    val  categoryId: String?,
    @field:SerializedName("provider_id")
    val providerId: String?
)
