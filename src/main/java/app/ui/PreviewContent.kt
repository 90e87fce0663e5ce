/*
 * Holds reusable composable lambdas for previews. Most render nothing, one shows a "Try again"
 * label and needs a RowScope receiver, and one shows a button whose click runs NoOpAction and so
 * does nothing.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PreviewContent {

  val emptyContent: @Composable () -> Unit = {

  }

  val blankContent: @Composable () -> Unit = {

  }

  val noContent: @Composable () -> Unit = {

  }

  val emptySlot: @Composable () -> Unit = {

  }

  val blankSlot: @Composable () -> Unit = {

  }

  val emptyBody: @Composable () -> Unit = {

  }

  val blankBody: @Composable () -> Unit = {

  }

  val emptyBlock: @Composable () -> Unit = {

  }

  val tryAgainLambda: @Composable RowScope.() -> Unit = {
    Text("Try again")
  }

  val buttonLambda = @Composable {
    TextActionButton(text = "Button", onClick = NoOpAction)
  }
}
