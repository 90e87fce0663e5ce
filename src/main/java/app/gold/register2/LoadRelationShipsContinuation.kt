/*
 * Suspending entry point that hands off to viewModel.loadRelationShips with no further work.
 */
package app.gold.register2

import com.renreren.mahaepay_aeps.ui.gold.register.GoldRegisterGuardianViewModel

suspend fun loadRelationShips(viewModel: GoldRegisterGuardianViewModel) {
        viewModel.loadRelationShips()
    }
