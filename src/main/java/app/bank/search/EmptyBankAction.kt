/*
 * No-op bank callback for when a bank selection needs no handling.
 */
package app.bank.search

import com.renreren.model.Bank

object EmptyBankAction : (Bank) -> Unit {
    override fun invoke(bank: Bank) = Unit
}
