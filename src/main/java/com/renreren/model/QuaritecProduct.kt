package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status and responseCode are separate non-null Ints; products is a non-null list.
 */
data class QuaritecProduct(
    @b_2("status")
    val status: Int,
    @b_2("respcode")
    val responseCode: Int,
    @b_2("message")
    val message: String,
    @b_2("products")
    val products: List<Products>
)
