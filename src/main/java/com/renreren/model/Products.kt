/*
 * Holds one product as Gson reads it from the JSON keys named in @SerializedName; selectedQuantity
 * has no key and defaults to 0.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

/**
 * Prices and quantity limits are strings, so any arithmetic on them needs parsing first.
 */
data class Products(
    @SerializedName("product_id")
    var productId: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("virtual")
    val virtual: VirtualType,
    @SerializedName("discounted_price")
    val discountedPrice: String,
    @SerializedName("min_quantity")
    val minQuantity: String,
    @SerializedName("max_quantity")
    val maxQuantity: String,
    var selectedQuantity: Int = 0

)
