/*
 * Gson response holding a message, response code and status alongside three lists of vehicles,
 * products and categories, each element parsed by its own model.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class ProductList(
	@SerializedName("message")
	val message: String,

	@SerializedName("respcode")
	val responseCode: Int,

	@SerializedName("status")
	val status: Int,

	@SerializedName("vehicle_list")
	val vehicleList: List<VehicleItem>,

	@SerializedName("product_list")
	val productList: List<ProductItem>,

	@SerializedName("category_list")
	val categoryList: List<CategoryItem>
)
