package creditrequest

/** What the credit-requests screen asks its fragment to do. */
sealed class RequestCreditEvent {
    object Back : RequestCreditEvent()
}
