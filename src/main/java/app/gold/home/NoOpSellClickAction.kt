/*
 * Click handler that does nothing; the default onClick for GoldSell tabs.
 */
package app.gold.home

val NoOpSellClickAction: () -> Unit = {}
