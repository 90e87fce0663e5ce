/*
 * Parcelable holder of CMS user, onboarding and client ids, bank, mobile and unique id, plus
 * detail and amount input lists.
 */
package com.renreren.mahaepay_aeps.ui.model.cms

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Leaving out extras gives an empty list, never null.
 */
@Parcelize
data class CMSAmountParams(
        val cmsUserId: Int,
        val onboardingId: Int,
        val clientId: Int,
        val cmsMid: String,
        val bankName: String,
        val cmsUniqueId: String,
        val mobile: String,
        val detailInput: List<DynamicInput>,
        val amountInput: List<DynamicInput>,
        val extras: List<DisplayType> = emptyList()
) : Parcelable
