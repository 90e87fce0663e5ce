package common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Takes up the free space of the row, pushing what follows to its end. */
@Composable
fun RowScope.FlexSpacer() = Spacer(Modifier.weight(1f))

/** Takes up the free space of the column, pushing what follows to its bottom. */
@Composable
fun ColumnScope.FlexSpacer() = Spacer(Modifier.weight(1f))
