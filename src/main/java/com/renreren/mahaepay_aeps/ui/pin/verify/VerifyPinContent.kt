/*
 * Defines the PIN-verification navigation graph. It opens on verify-pin and registers three more
 * routes, two of which carry path arguments that are declared as strings and read back from the
 * back-stack entry.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

@Composable
fun VerifyPinContent(navController: NavHostController, activity: VerifyPINActivity) {
    NavHost(navController = navController, startDestination = "verify-pin") {
        // Each route calls a content factory with its dependencies, then invokes the value it
        // returns with the back-stack entry, so argument values reach the screen through that
        // entry.
        composable(route = "verify-pin") { VerifyPinScreenRoute(activity = activity, navController = navController)(it) }
        composable(route = "security-question") { VerifyPinContentB(navController)(it) }
        composable(route = "create-pin/{answer}", arguments = listOf(navArgument("answer") { type = NavType.StringType })) { VerifyPinContentD(navController)(it) }
        composable(route = "pin-otp/{answer}/{pin}/{orderId}", arguments = listOf(navArgument("answer") { type = NavType.StringType }, navArgument("pin") { type = NavType.StringType }, navArgument("orderId") { type = NavType.StringType })) { VerifyPinContentH(navController)(it) }
    }
}
