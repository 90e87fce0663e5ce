package com.renreren.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds one non-null GetInsuranceCategory under the key getInsuranceCategory.
 */
data class InsuranceCategory(
    @field:b_2("getInsuranceCategory")
    val getInsuranceCategory: GetInsuranceCategory
)
