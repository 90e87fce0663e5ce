/*
 * Carries one beneficiary's display data as a Parcelable, so it can be passed in a Bundle;
 * beneName and beneVerifyStatus stay mutable.
 */
package com.renreren.shared.domain.dmt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiBeneData(
    val id: Int,
    var beneName: String,
    val bankName: String,
    val accountNo: String,
    var beneVerifyStatus: String,
    val beneMobile: String? = "",
    val ifscCode: String? = "",
    val deleteBankList: List<Pair<String, Int>> = listOf(),
    val dp: String? = "",
) : Parcelable
