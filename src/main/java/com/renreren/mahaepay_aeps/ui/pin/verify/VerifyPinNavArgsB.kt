/*
 * Argument configurator that sets a navigation argument's type to string; same body as A, C and D.
 */
package com.renreren.mahaepay_aeps.ui.pin.verify

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object VerifyPinNavArgsB : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
