/*
 * Click handler that does nothing; the default onClick for GoldBuy tabs.
 */
package app.gold.home

val NoOpClickAction: () -> Unit = {}
