/*
 * Closed set of two payload-free outcome signals, one for success and one for error.
 */
package accountdetail

sealed class AccountDetailEvent {
    object SuccessEvent : AccountDetailEvent()
    object ErrorEvent : AccountDetailEvent()
}
