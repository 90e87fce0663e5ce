package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All three lists are non-null; an empty list still needs handling.
 */
data class ProductList(
	@b_2("message")
	val message: String,

	@b_2("respcode")
	val responseCode: Int,

	@b_2("status")
	val status: Int,

	@b_2("vehicle_list")
	val vehicleList: List<VehicleItem>,

	@b_2("product_list")
	val productList: List<ProductItem>,

	@b_2("category_list")
	val categoryList: List<CategoryItem>
)
