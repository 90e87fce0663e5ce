package app.history

import app.transaction.UiTransactionData

/**
 * Represents UI Events.
 */
sealed class HistoryEvent {
	/**
	 * toString uses the short names Mail and Detail instead of the class names.
	 */
	data class MailEvent(val data: UiTransactionData) : HistoryEvent() {
		override fun toString(): String = "Mail(data=$data)"
	}
	
	data class DetailEvent(val data: UiTransactionData) : HistoryEvent() {
		override fun toString(): String = "Detail(data=$data)"
	}
	
	object RetryEvent : HistoryEvent()
	
	object CloseEvent : HistoryEvent()

	/** Opens the filter page (date range, transaction id, mobile, beneficiary, type, status). */
	object FilterEvent : HistoryEvent()
}
