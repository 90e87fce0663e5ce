/*
 * Maps a submitted option key to the matching ESignOption's second value and asks the view model
 * to generate request XML for it; any other key does nothing.
 */
package app.esign

import com.renreren.mahaepay_aeps.ui.lead.esign.option.ESignOptionsViewModel
import com.renreren.mahaepay_aeps.util.ESignOption

class OptionSelectionHandler(private val viewModel: ESignOptionsViewModel) : (String) -> Unit {
    override fun invoke(option: String) {
        if (option == ESignOption.BIOMETRIC.option.first) {
            viewModel.generateRequestXML(
                ESignOption.BIOMETRIC.option.second
            )
        } else if (option == ESignOption.SMS.option.first) {
            viewModel.generateRequestXML(
                ESignOption.SMS.option.second
            )
        }
    }
}
