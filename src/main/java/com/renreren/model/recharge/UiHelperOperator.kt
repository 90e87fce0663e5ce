/*
 * Plain operator record with no JSON mapping; logo and validation may be null.
 */
package com.renreren.model.recharge

data class UiHelperOperator(
    val id: Int,
    val billerMasterId: Int,
    val name: String,
    val logo: String?,
    val validation: String?
)
