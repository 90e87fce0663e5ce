/*
 * Wraps a category name that Gson maps from the category_name key.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("category_name")
    val categoryName: String
) {
    /**
     * Replaces each underscore with a space, so fresh_fruit becomes fresh fruit.
     */
    fun displayName(): String = categoryName.replace("_", " ")
}
