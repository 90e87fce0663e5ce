/*
 * Hosts the Compose document upload screen inside a fragment, themed with AppTheme and backed by a
 * fragment-scoped DocumentUploadViewModel. The screen reports navigation as DocumentListItem
 * values: a DocumentHeader goes back one step, and a DocumentFooter follows the
 * action_document_upload_to_storeInfoFragment navigation action.
 */
package com.renreren.mahaepay_aeps.ui.lead.individual.onboarding.user.upload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import com.renreren.mahaepay_aeps.R
import document.DocumentFragmentBase as BaseFragment
import app.chooser.DocumentListItem
import app.chooser.DocumentUploadScreen
import app.theme.AppTheme

class DocumentUploadFragment : BaseFragment() {
    private val viewModel: DocumentUploadViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A ComposeView is returned in place of an inflated layout, so all of the screen's UI
        // lives inside setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    DocumentUploadScreen(
                        viewModel = viewModel,
                        onNavigationEvent = { listItems ->
                            when (listItems) {
                                is DocumentListItem.DocumentHeader -> {
                                    // navigateUp pops this destination and returns to whichever
                                    // screen opened it.
                                    findNavController().navigateUp()
                                }

                                is DocumentListItem.DocumentFooter -> {
                                    findNavController().navigate(R.id.action_document_upload_to_storeInfoFragment)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
