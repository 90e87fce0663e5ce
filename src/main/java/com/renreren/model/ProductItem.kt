package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The ids are Strings, so they are compared as text, not numbers.
 */
data class ProductItem(
    @b_2("ma_ft_product_master_id") val productMasterID: String,
    @b_2("vehicle_class") val vehicleClass: String,
    @b_2("product_name") val productName: String,
    @b_2("product_id") val productID: String,
    @b_2("cch") val cch: String,
)
