/*
 * Turns a pair of success data and option key into a NavigateESign event, translating the key to
 * its option's second value, or to an empty string when no option matches.
 */
package app.esign

import com.renreren.mahaepay_aeps.util.ESignOption

class OptionResultHandler(private val onEvent: (ESignNavigation) -> Unit) :
    (Pair<String, String>) -> Unit {
    override fun invoke(result: Pair<String, String>) {
        onEvent(
            ESignNavigation.NavigateESign(
                result.first,
                if (result.second == ESignOption.BIOMETRIC.option.first) ESignOption.BIOMETRIC.option.second
                else if (result.second == ESignOption.SMS.option.first) ESignOption.SMS.option.second
                else ""
            )
        )
    }
}
