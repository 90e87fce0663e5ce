package support

import app.support.LoadSupportDataCoroutine
import com.renreren.mahaepay_aeps.ui.support.SupportDetailViewModel

/** Loads the support contacts (from the profile details) into the view model's state. */
internal suspend fun SupportDetailViewModel.initSupportList() {
    LoadSupportDataCoroutine(this).invoke()
}
