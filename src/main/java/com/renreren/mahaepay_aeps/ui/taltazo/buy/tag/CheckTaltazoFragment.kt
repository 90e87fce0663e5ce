/*
 * Shows the tag check screen in Compose. It reads the data argument from the fragment's arguments
 * and hands it to its view model before content is set. It then maps screen events to navigation:
 * Empty goes back, RcUploadEvent opens the RC info step with the event's data, and anything else
 * is ignored.
 */
package com.renreren.mahaepay_aeps.ui.taltazo.buy.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import app.taltazo.check.ActionCheckTaltazoToRCInfo
import app.taltazo.check.CheckTaltazoFragmentArgs
import app.taltazo.check.CheckTaltazoScreen
import app.taltazo.check.TaltazoCheckFragmentBase
import app.taltazo.ui.TaltazoEvent
import app.theme.AppTheme

@AndroidEntryPoint
class CheckTaltazoFragment : TaltazoCheckFragmentBase() {
  /**
   * viewModels() scopes the view model to this fragment, so it outlives view recreation.
   */
  private val viewModel: CheckTaltazoViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = ComposeView(requireContext()).apply {
    // This runs on every view creation, so loadData and its launch repeat when the view is
    // rebuilt. requireArguments throws if no arguments were set.
    viewModel.loadData(CheckTaltazoFragmentArgs.fromBundle(requireArguments()).data)
    setContent {
      AppTheme.ThemedContent {
        CheckTaltazoScreen {
          when (it) {
            is TaltazoEvent.Empty -> Navigation.findNavController(this).popBackStack()
            is TaltazoEvent.RcUploadEvent -> Navigation.findNavController(this).navigate(
              ActionCheckTaltazoToRCInfo(
                it.data
              )
            )
            else -> {}
          }
        }
      }
    }
  }
}
