/*
 * Gson model for one bank entry, read from snake_case JSON keys.
 */
package com.renreren.model.aeps

import com.google.gson.annotations.SerializedName

data class AepsBank(
    @SerializedName("bank_status")
    val bankStatus: String,
    @SerializedName("ma_aeps_bank_list_id")
    val aepsBankListId: String,
    @SerializedName("ma_bank_name")
    val bankName: String,
    @SerializedName("ma_iinno")
    val iinno: String?
)
