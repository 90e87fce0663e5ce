/*
 * Formats a float with one digit after the decimal point, e.g. 2.5 to "2.5".
 */
package chart.axis

object LabelFormatter : (Float) -> String {
    override fun invoke(value: Float): String {
        return "%.1f".format(value)
    }
}
