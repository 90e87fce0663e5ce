package agreement.webview

/** Where the agreement screen sends the user. */
sealed class AgreementNavEvent {
    /** The agreement was accepted; [type] is the terms-and-conditions state the success screen reports. */
    data class NavigateSuccess(val type: String) : AgreementNavEvent()

    /** On to the eSign options for the agreement at [docLink]. */
    data class NavigateESignOption(val docLink: String) : AgreementNavEvent()

    object Back : AgreementNavEvent()

    /** Location permission refused: the app's settings page. */
    object Close : AgreementNavEvent()
}
