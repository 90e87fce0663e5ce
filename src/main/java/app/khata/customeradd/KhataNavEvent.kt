/*
 * Navigation events for the add-customer flow: a dismissal, or a successful navigation carrying an
 * isEdit flag that defaults to false.
 */
package app.khata.customeradd

sealed class KhataNavEvent {
    object Dismiss : KhataNavEvent()
    data class SuccessNavigation(val isEdit: Boolean = false) : KhataNavEvent()
}
