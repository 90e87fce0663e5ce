package app.hilt

import androidx.lifecycle.ViewModel

/** The ViewModel base the settlement add-bank model (CWLAddBankViewModel) extends. */
abstract class AddBankViewModelBase : ViewModel()
