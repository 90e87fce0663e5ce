/*
 * One banner's text, added-on text, clickable flag and a url that may be null.
 */
package app.home.data

data class Banner(val id: Int, val addedOn: String, val clickable: Boolean, val text: String, val url: String?)
