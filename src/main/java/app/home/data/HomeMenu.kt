/*
 * One home menu entry with key, name, optional icon, status, group, order and display type.
 */
package app.home.data

data class HomeMenu(
    val key: String,
    val name: String,
    val icon: String?,
    val status: Boolean,
    val group: String,
    val order: Int,
    val displayType: String,
)
