/*
 * Describes one category entry that Gson maps to and from the snake_case JSON keys given.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Both prices are Strings, so any arithmetic on price or discountedPrice needs parsing first.
 */
data class Categories(
    @SerializedName("category_id") val categoryId: String,
    @SerializedName("bg_url") val bgUrl: String,
    @SerializedName("logo_url") val logoUrl: String,
    @SerializedName("name") val name: String,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("description") val description: String,
    @SerializedName("price") val price: String,
    @SerializedName("discounted_price") val discountedPrice: String
)
