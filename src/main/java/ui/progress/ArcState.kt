/*
 * Groups observable Compose state for an arc: progress, angles, rotation and alpha, each starting
 * at zero.
 */
package ui.progress

import androidx.compose.runtime.mutableStateOf

internal class ArcState {
    val progress = mutableStateOf(0)
    val startAngle = mutableStateOf(0f)
    val sweepAngle = mutableStateOf(0f)
    val rotation = mutableStateOf(0f)
    val alpha = mutableStateOf(0f)
}
