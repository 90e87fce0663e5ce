/*
 * Wraps PinScreen as a callable taking a back stack entry, which it ignores, passing only the held
 * navigation controller.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pin2.PinScreen

class VerifyPinContentD(private val navController: NavHostController) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        PinScreen(navController = navController)
    }
}
