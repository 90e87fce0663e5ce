package com.renreren.mahaepay_aeps

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README): runs the program from its launcher under Robolectric against the
 * stand-in backend, prints what each screen shows and saves screenshots in target/start/. Not a test:
 * surefire runs it only when asked, `mvn -o test -Dtest=StartCommand`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand : JobTest() {

    @Test
    fun start() {
        val login = openLogin()
        show("login", login)
        if (System.getProperty("start.login", "true").toBoolean()) {
            val home = loginToHome(login)
            waitForHomeTop("Credits this month")
            show("home", home)
        }
    }

    private fun show(name: String, scenario: ActivityScenario<out Activity>) {
        compose.waitForIdle()
        val texts = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { texts(it) }
        println("== $name screen ==\n" + texts.joinToString("\n"))
        val file = File("target/start/$name.png").apply { parentFile.mkdirs() }
        scenario.onActivity { activity ->
            val view = activity.window.decorView
            val image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(image))
            file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screenshot: ${file.absolutePath}")
    }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() })) +
            node.children.flatMap { texts(it) }
}
