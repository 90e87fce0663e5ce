/*
 * Events the support screen emits; its top bar's back click sends CustomerSupportClick.
 */
package app.support

sealed class SupportEvent {
    object CustomerSupportClick : SupportEvent()
}
