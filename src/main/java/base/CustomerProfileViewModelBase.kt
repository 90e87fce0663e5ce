package base

import androidx.lifecycle.ViewModel

/** The base the khata customer profile's ViewModel extends (it adds nothing of its own). */
abstract class CustomerProfileViewModelBase : ViewModel()
