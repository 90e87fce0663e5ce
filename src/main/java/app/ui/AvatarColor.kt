package app.ui

/** A background colour (ARGB) for a name's initials badge, picked from a fixed set of muted tones. */
fun avatarColor(): Int = AVATAR_COLORS.random()

private val AVATAR_COLORS = listOf(0xFF5C6BC0, 0xFF26A69A, 0xFF8D6E63, 0xFF7E57C2, 0xFF42A5F5, 0xFFEF6C00).map { it.toInt() }
