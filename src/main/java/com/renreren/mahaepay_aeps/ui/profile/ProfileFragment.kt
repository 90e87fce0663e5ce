/*
 * Builds the profile screen as a Compose view and turns each event the screen sends back into a
 * navigation step. The fragment-scoped view model is handed to ProfileScreen, which calls the
 * lambda with ProfileEvent values. Each event either hands the back action to the hosting activity
 * or navigates with the NavController found from the ComposeView, using either a fixed action id
 * or an action object that carries the event's argument.
 */
package com.renreren.mahaepay_aeps.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import app.profile.InjectableProfileFragment
import app.profile.ProfileEvent
import app.profile.ProfileScreen
import app.profile.ProfileToChangePasswordAction
import app.profile.ProfileToWebViewAction
import app.theme.AppTheme.ThemedContent
import com.renreren.mahaepay_aeps.R

class ProfileFragment : InjectableProfileFragment() {

    /**
     * Created lazily on first access and kept for this fragment across configuration changes, so
     * the profile load in the view model's init is not repeated on rotation.
     */
    val viewModelDelegate by viewModels<ProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, which does not happen while
        // onCreateView runs.
        return ComposeView(requireContext()).apply {
            setContent {
                ThemedContent {
                    ProfileScreen(viewModelDelegate) { event ->
                        when (event) {
                            is ProfileEvent.ProfileTapped -> {
                                // activity is nullable, so an event that arrives after the
                                // fragment is detached does nothing.
                                activity?.onBackPressed()
                            }

                            is ProfileEvent.QrActivation -> {
                                // this@apply is the ComposeView, so the NavController is looked up
                                // from the view tree rather than from the fragment.
                                Navigation.findNavController(this@apply).navigate(R.id.action_profileFragment_to_dorneNexFragment)
                            }

                            is ProfileEvent.ManagePin -> {
                                Navigation.findNavController(this@apply).navigate(R.id.action_profileFragment_to_pinSecurityQuestionFragment)
                            }

                            is ProfileEvent.ChangePassword -> {
                                // isStartUp from the event is passed through as the action
                                // argument.
                                Navigation.findNavController(this@apply).navigate(
                                    ProfileToChangePasswordAction(
                                        event.isStartUp,
                                    ),
                                )
                            }

                            is ProfileEvent.Agreement -> {
                                // The agreement URL comes from the event and is passed on as the
                                // web view action's argument.
                                Navigation.findNavController(this@apply).navigate(
                                    ProfileToWebViewAction(
                                        event.url,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
