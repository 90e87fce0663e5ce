package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status and respcode are separate integer fields; categories is a non-null list.
 */
data class QuaritecCategory(
    @b_2("status")
    val status: Int,

    @b_2("respcode")
    val responseCode: Int,

    @b_2("message")
    val message: String,

    @b_2("categories")
    val categories: List<Categories>
)
