package com.renreren.model

import qn.b_2

/**
 * Holds one non-null GetInsuranceCategory under the key getInsuranceCategory.
 */
data class InsuranceCategory(
    @field:b_2("getInsuranceCategory")
    val getInsuranceCategory: GetInsuranceCategory
)
