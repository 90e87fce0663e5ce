package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only iinno is nullable; the other three fields are non-null Strings.
 */
data class AepsBank(
    @b_2("bank_status")
    val bankStatus: String,
    @b_2("ma_aeps_bank_list_id")
    val aepsBankListId: String,
    @b_2("ma_bank_name")
    val bankName: String,
    @b_2("ma_iinno")
    val iinno: String?
)
