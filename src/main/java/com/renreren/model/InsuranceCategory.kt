/*
 * Wraps a GetInsuranceCategory value stored under the JSON key getInsuranceCategory.
 */
package com.renreren.model

import com.google.gson.annotations.SerializedName

data class InsuranceCategory(
    @field:SerializedName("getInsuranceCategory")
    val getInsuranceCategory: GetInsuranceCategory
)
