package app.collect.money

/** What the collect-money screen sends to its ViewModel's event channel (and back to the screen). */
sealed class HomeEvent {
    /** A payment type tile was picked (its menu key: UPI, UPIQR, BTQR, CREDIT_DEBIT_OTHERS). */
    data class PaymentTypeSelect(val paymentType: String) : HomeEvent()

    /** The Next button: start the collect-money order. */
    object ProceedEvent : HomeEvent()
}
