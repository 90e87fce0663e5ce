package app.esign

/**
 * Navigation commands for the eSign flow.
 */
sealed class ESignNavigation {

    /** Navigate to the home screen. */
    object NavigateHome : ESignNavigation()

    /**
     * Navigate to the eSign screen.
     *
     * @property XML The eSign XML document string.
     * @property authMode The selected authentication mode.
     */
    data class NavigateESign(
        val XML: String,
        val authMode: String
    ) : ESignNavigation()

    /**
     * Navigate to the success screen.
     *
     * @property type The type of completion.
     */
    data class NavigateSuccess(
        val type: String
    ) : ESignNavigation()
}
