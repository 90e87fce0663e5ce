/*
 * A callable that pops the back stack of the nav controller found from the given view. It does
 * this only for UploadState.Idle and ignores every other state.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.image.upload

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.lead.document.UploadState

class NavigationEventHandler(private val view: ComposeView): Function1<UploadState,Unit> {
    override fun invoke(event: UploadState) {
        if (event is UploadState.Idle) {
            view.findNavController()
                .popBackStack()
        }
    }

}
