package common

import app.ui.RegexField

/** A deposit's reference number (UTR); its format follows the payment mode (StringUtils.toUtrPattern). */
class UtrFieldState : RegexField() {
    private var pattern: String? = null

    fun setPattern(pattern: String) {
        this.pattern = pattern
    }

    override fun isValid(): Boolean = super.isValid() && pattern?.let { Regex(it).matches(text) } != false
}
