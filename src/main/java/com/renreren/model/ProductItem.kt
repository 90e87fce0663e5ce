/*
 * One product entry parsed by Gson, with its snake_case JSON keys renamed to camelCase properties.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ProductItem(
    @SerializedName("ma_ft_product_master_id") val productMasterID: String,
    @SerializedName("vehicle_class") val vehicleClass: String,
    @SerializedName("product_name") val productName: String,
    @SerializedName("product_id") val productID: String,
    @SerializedName("cch") val cch: String,
)
