package com.renreren.mahaepay_aeps.ui.gold.login

import androidx.navigation.NavDirections
import belvonor.ActionBelvoNorToGoldHome
import belvonor.ActionBelvoNorToGoldRegister

/** The gold login screen's navigation actions (what Safe-Args generates from the graph). */
object BelvoNorFragmentDirections {
    fun actionBelvoNorToGoldHome(extCustomerId: String): NavDirections =
        ActionBelvoNorToGoldHome(extCustomerId)

    fun actionBelvoNorToGoldRegister(mobile: String, extCustomerId: String?): NavDirections =
        ActionBelvoNorToGoldRegister(mobile, extCustomerId)
}
