/*
 * Two actions over transaction types: Select carries the chosen item, while Reset carries no data.
 */
package app.ledger.ui

import com.renreren.model.TransactionTypeData

sealed class TransactionTypeAction {

    data class Select(val item: TransactionTypeData) : TransactionTypeAction()

    object Reset : TransactionTypeAction()
}
