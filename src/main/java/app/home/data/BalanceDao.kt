package app.home.data

/**
 * Room DAO for the Balance table; BalanceDaoImpl writes it.
 */
interface BalanceDao {
    fun insert(balance: Balance)
}
