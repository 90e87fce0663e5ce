package app.store

// Splits a colon-separated value; an empty input falls back to "8" and "30".
fun parseColonList(mdrMcc: String): List<String> {
    val result = mutableListOf<String>()
    if (mdrMcc.isNotEmpty()) {
        // Example: "5:20" gives ["5", "20"], and "5:20:" gives ["5", "20", ""] because split keeps
        // trailing empty parts.
        val mdrList = mdrMcc.split(":").toTypedArray()
        result.addAll(mdrList)
    } else {
        result.add("8")
        result.add("30")
    }
    return result
}
