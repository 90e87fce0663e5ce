/*
 * Declares a view model with no state or behaviour of its own.
 */
package com.renreren.mahaepay_aeps.ui.taltazo

import androidx.lifecycle.ViewModel

class TaltazoViewModel : ViewModel()
