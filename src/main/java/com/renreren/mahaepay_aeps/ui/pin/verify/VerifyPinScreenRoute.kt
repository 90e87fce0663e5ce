/*
 * Renders verifyPinScreen for a back stack entry, which it ignores. It passes the activity's own
 * VerifyPINViewModel, so the screen works on the instance whose request and amount the activity
 * filled in.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.inject.pin.verifyPinScreen

class VerifyPinScreenRoute(
    private val activity: VerifyPINActivity,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val verifyPinViewModel = activity.viewModel
        verifyPinScreen(model = verifyPinViewModel, navController = navController)
    }
}
