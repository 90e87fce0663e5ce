/*
 * Decides how the picker activity ends. Reset finishes it without setting a result here. Select
 * copies the chosen item into a TransactionTypeItem and returns it as RESULT_OK under "DATA".
 */
package com.renreren.mahaepay_aeps.ui.ledger

import android.app.Activity
import com.renreren.mahaepay_aeps.ui.model.transaction.type.TransactionTypeItem
import app.ledger.ui.TransactionTypeAction

internal class TransactionTypeResultHandler(
    private val activity: TransactionTypeActivity,
) : (TransactionTypeAction) -> Unit {
    override fun invoke(action: TransactionTypeAction) {
        when (action) {

            is TransactionTypeAction.Reset -> activity.finish()
            is TransactionTypeAction.Select -> {
                val item = TransactionTypeItem(
                    displayName = action.item.displayName,
                    transactionType = action.item.transactionType,
                    transactionTypeCode = action.item.transactionTypeCode,
                )
                // The launching intent is reused, so its other extras go back too. This put
                // replaces the incoming "DATA" string with the item.
                activity.intent.putExtra("DATA", item)
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
            }
        }
    }
}
