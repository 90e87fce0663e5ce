package app.chart.axis

/**
 * Default label formatter; a string template renders null as "null".
 */
internal val ToStringMapper = { it: Any? -> "$it" }
