/*
 * Holds the balance amount and today's balance as strings, with id defaulting to 1.
 */
package app.home.data

data class Balance(val id: Int = 1, val balanceAmount: String, val todayBalance: String)
