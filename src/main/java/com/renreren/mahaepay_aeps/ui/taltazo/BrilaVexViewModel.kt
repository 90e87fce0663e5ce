/*
 * Holds the session preferences and a tag-check use case for its screen, plus an event queue that
 * the screen reads as a flow.
 */
package com.renreren.mahaepay_aeps.ui.taltazo

import androidx.lifecycle.ViewModel
import api2.SessionPreferences
import com.renreren.shared.result.UiModel
import valmebex.TaltazoTagCheckUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class BrilaVexViewModel(
  val preferenceStorage: SessionPreferences,
  val repository: TaltazoTagCheckUseCase,
) : ViewModel() {
  val eventChannel = Channel<UiModel<Any>>(Channel.UNLIMITED)
  /**
   * receiveAsFlow gives each event to only one collector, so every event is consumed once.
   */
  val eventFlow = eventChannel.receiveAsFlow()
}
