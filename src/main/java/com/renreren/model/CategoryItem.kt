package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

data class CategoryItem(
    @b_2("category_name")
    val categoryName: String
) {
    /**
     * Every underscore becomes a space, e.g. "cash_in_out" gives "cash in out"; case is unchanged.
     */
    fun displayName(): String = categoryName.replace("_", " ")
}
