@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.recharge

import com.renreren.mahaepay_aeps.widget.SheetState
import androidx.compose.material.FractionalThreshold as u2_2

/**
 * Returns a new [u2_2] for any pair of sheet states
 */
private val DefaultSheetFactory: (SheetState, SheetState) -> u2_2 = { _, _ -> u2_2(0.5f) }
