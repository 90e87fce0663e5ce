package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both prices are Strings, so price and discountedPrice must be parsed before any arithmetic or
 * comparison.
 */
data class Categories(
    @b_2("category_id") val categoryId: String,
    @b_2("bg_url") val bgUrl: String,
    @b_2("logo_url") val logoUrl: String,
    @b_2("name") val name: String,
    @b_2("title") val title: String,
    @b_2("sub_title") val subTitle: String,
    @b_2("description") val description: String,
    @b_2("price") val price: String,
    @b_2("discounted_price") val discountedPrice: String
)
