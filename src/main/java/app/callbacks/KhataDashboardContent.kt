/*
 * Composes the bordered search field inside a ConstraintLayout scope and asks for a refresh when
 * the scope's helpers change. Callbacks built from the search state are remembered, so their
 * identity holds across recompositions until that state object changes. The field's modifier
 * constrains it against the second reference.
 */
package app.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.dmt.beneficiary.SearchFilterState

internal class KhataDashboardContent(
    private val layoutState: ConstraintLayoutScope,
    private val onRefresh: () -> Unit,
    private val viewState: SearchFilterState,
) {

  @Composable
  operator fun invoke() {
    var shouldForceRefresh = false

    // This is read before reset so that the value after composing the field can be compared with
    // it.
    val ref0 = layoutState.helpersHashCode
    layoutState.reset()
    // Only the first two references are used: the field takes ref1, and its end is anchored to
    // ref2's start.
    val refs = layoutState.createRefs()
    val ref1 = refs.component1()
    val ref2 = refs.component2()

    val query = viewState.getQuery()
    val onQueryChange = remember(viewState) {
      ForwardingCallback(viewState)
    }

    val onExpand = remember(viewState) {
      SetFlagAction(viewState)
    }

    val onClear = remember(viewState) {
      EmitEmptyEventAction(viewState)
    }

    val constrain = remember(ref2) {
      ConstraintAsBlock(ref2)
    }

    showBorderedField(
      query,
      onQueryChange,
      viewState.expanded.value,
      onExpand,
      onClear,
      viewState.enabled.value,
      with(layoutState) { Modifier.constrainAs(ref1, constrain) }
    )

    // A changed helpers hash means the layout has to be measured again.
    if (layoutState.helpersHashCode != ref0) shouldForceRefresh = true

    // onRefresh runs only when the hash changed during this composition, and otherwise nothing is
    // triggered.
    if (shouldForceRefresh) onRefresh()
  }


}
