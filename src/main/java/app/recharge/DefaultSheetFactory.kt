@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold

/**
 * Returns a new [FractionalThreshold] for any pair of sheet states
 */
private val DefaultSheetFactory: (SheetState, SheetState) -> FractionalThreshold = { _, _ -> FractionalThreshold(0.5f) }
