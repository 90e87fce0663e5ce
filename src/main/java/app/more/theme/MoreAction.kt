package app.more.theme

/**
 * Sealed, so a `when` over actions is exhaustive only when it covers all six objects.
 */
sealed class MoreAction {
    object LanguageAction : MoreAction()
    object CustomerSupportAction : MoreAction()
    object PrivacyPolicyAction : MoreAction()
    object TicketsAction : MoreAction()
    object TermsAction : MoreAction()
    object DismissAction : MoreAction()
}
