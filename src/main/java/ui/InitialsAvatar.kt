package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A round badge of [size] with the first letters of the first two words of [text] (a business or
 * a customer); [outlined] draws a ring instead of a filled circle.
 */
@Composable
fun InitialsAvatar(size: Dp, outlined: Boolean, text: String) {
    val initials = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2)
        .joinToString("") { it.take(1).uppercase() }
    val shape = Modifier.size(size).let {
        if (outlined) it.border(Dp.Hairline, MaterialTheme.colors.primary, CircleShape)
        else it.background(MaterialTheme.colors.primary.copy(alpha = 0.15f), CircleShape)
    }
    Box(shape, contentAlignment = Alignment.Center) {
        Text(initials, style = MaterialTheme.typography.subtitle2, color = MaterialTheme.colors.primary)
    }
}
