/*
 * Gson expects the address reply nested one level deep under the JSON key "getShoppingAddress".
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName as JsonKey

data class GetShoppingAddressRes(
    @field:JsonKey("getShoppingAddress")
    val getShoppingAddress: GetShoppingAddress
)
