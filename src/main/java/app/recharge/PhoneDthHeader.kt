/*
 * Draws the banner with the operator logo, the number and a detail line, all read from
 * phoneDthState. Because the state value is read during composition, writing new PhoneDthData to
 * that state redraws the banner. For any type other than "DTH", the banner also shows the circle
 * and a "change" link. That link opens the operator sheet, which starts the operator-then-circle
 * flow. The sheet type, coroutine scope and sheet state are used only to build that link's
 * OperatorSheetOpener.
 */
package app.recharge

import com.renreren.mahaepay_aeps.R
import com.renreren.mahaepay_aeps.ui.model.recharge.PhoneDthData
import com.renreren.mahaepay_aeps.util.SheetType
import com.renreren.mahaepay_aeps.widget.SheetState

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text

import coil.compose.rememberImagePainter

import app.theme.ColorPalette

import app.ui.HorizontalSpacer
import app.ui.Spacer as VerticalSpacer

    // Header showing the operator logo, number and operator/circle, with a "change" action for non-DTH types.
    @OptIn(ExperimentalMaterialApi::class)
    internal class PhoneDthHeader(private val phoneDthState: State<PhoneDthData>, private val sheetType: androidx.compose.runtime.MutableState<SheetType>, private val scope: kotlinx.coroutines.CoroutineScope, private val sheetState: SwipeableState<SheetState>) {
        @Composable
        operator fun invoke() {
            // Used as the color list of the linear gradient behind the whole header.
            val gradientColors = ColorPalette.gradientStart
            // The background is applied before the padding, so the gradient also fills the padded
            // margin.
            Column(modifier = Modifier
                .background(Brush.linearGradient(gradientColors))
                .padding(dimensionResource(R.dimen.margin_regular))
                .fillMaxWidth(),
                verticalArrangement = Arrangement.Center) {
                // This spacer and the one at the end add vertical space above and below the
                // content row.
                VerticalSpacer()
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val logoUrl = phoneDthState.value.logoUrl
                        // The logo is loaded from its URL through Coil at 24dp. It has no content
                        // description, so it is skipped by accessibility services.
                        Image(painter = rememberImagePainter(logoUrl), contentDescription = null, modifier = Modifier.size(24.dp))
                        HorizontalSpacer()
                        Column {
                            Text(text = phoneDthState.value.mobile, style = MaterialTheme.typography.body1.copy(color = colorResource(R.color.white), fontSize = 16.sp, fontWeight = FontWeight.Bold))
                            // The match is exact and case-sensitive, so only "DTH" drops the
                            // circle. For example, operator "A" in circle "B" shows "A (B)", but a
                            // DTH entry shows just "A".
                            val headerDetail = if (phoneDthState.value.type != "DTH") "${phoneDthState.value.operatorName} (${phoneDthState.value.circle})" else phoneDthState.value.operatorName
                            Text(text = headerDetail, color = Color.LightGray, fontSize = 12.sp, style = MaterialTheme.typography.body1)
                        }
                    }
                    if (phoneDthState.value.type != "DTH") {
                        // A new OperatorSheetOpener is created on each recomposition and passed as
                        // the click action.
                        Text(text = stringResource(R.string.text_change), modifier = Modifier
                            .padding(dimensionResource(R.dimen.margin_medium))
                            .clickable(onClick = OperatorSheetOpener(sheetType, scope, sheetState)), color = Color.LightGray, fontSize = 10.sp, style = MaterialTheme.typography.body1)
                    }
                }
                VerticalSpacer()
            }
        }
    }
