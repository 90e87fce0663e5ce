/*
 * Shows the store image step as a Compose screen inside a fragment. Within the theme it keeps a
 * remembered Uri state, fills it from createTempImageUri and renders StoreImageScreen. When the
 * screen sends its back event, the fragment pops the navigation back stack.
 */
package com.renreren.mahaepay_aeps.ui.lead.kyc.dashboard.store

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.kyc.store.BaseStoreImageFragment
import app.kyc.store.NavigationEvent
import app.kyc.store.StoreImageScreen
import app.theme.AppTheme
import app.ui.ImageCropUtils.createImageUri as createTempImageUri

class StoreImageFragment : BaseStoreImageFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // remember keeps the same state holder across recompositions, so each
                    // assignment below overwrites the earlier Uri instead of creating a new
                    // holder.
                    val tempUri = remember { mutableStateOf<Uri?>(null) }
                    tempUri.value = createTempImageUri(context)

                    StoreImageScreen { navigationEvent ->
                        if (navigationEvent is NavigationEvent.BackEvent) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }
}
