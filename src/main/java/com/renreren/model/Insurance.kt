package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * categoryCode and categoryName are required; icon, categoryId and providerId may be null.
 */
data class Insurance(
    @field:b_2("category_code")
    val categoryCode: String,
    @field:b_2("category_name")
    val categoryName: String,
    @field:b_2("app_icon")
    val icon: String?,
    @field:b_2("category_id")
    val  categoryId: String?,
    @field:b_2("provider_id")
    val providerId: String?
)
