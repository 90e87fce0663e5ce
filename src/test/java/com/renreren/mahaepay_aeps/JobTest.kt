package com.renreren.mahaepay_aeps

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.core.content.FileProvider
import androidx.core.view.descendants
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.renreren.mahaepay_aeps.ui.HomeActivity
import com.renreren.mahaepay_aeps.ui.otp.OtpActivity
import com.renreren.mahaepay_aeps.ui.pin.verify.VerifyPINActivity
import com.renreren.mahaepay_aeps.ui.LaunchActivity
import com.renreren.mahaepay_aeps.ui.StartupActivity
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.datepicker.MaterialDatePicker
import com.pax.neptunelite.api.NeptuneLiteUser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * Runs jobs the way a user does: from the launcher, against the stand-in backend (fresh state per test).
 */
abstract class JobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            BackendServer.exportSettings()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = BackendServer.stop()

        private val everyThreadMain = object : TaskExecutor() {
            private val device = DefaultTaskExecutor()
            override fun executeOnDiskIO(runnable: Runnable) = device.executeOnDiskIO(runnable)
            override fun postToMainThread(runnable: Runnable) = device.postToMainThread(runnable)
            override fun isMainThread() = true
        }
    }

    private val opened = mutableListOf<ActivityScenario<*>>()

    @Before
    fun freshBackend() = BackendServer.reset()

    /**
     * The compose rule runs composition's coroutines (LaunchedEffect, rememberCoroutineScope) on the thread that
     * resumes them, an IO thread after a request, where a device runs them on the main thread: the lifecycle's
     * main-thread checks take each thread for the main one while a test runs.
     */
    @Before
    fun everyThreadIsMain() = ArchTaskExecutor.getInstance().setDelegate(everyThreadMain)

    @After
    fun mainThreadOnly() = ArchTaskExecutor.getInstance().setDelegate(null)

    /** FileProvider keeps the roots it resolved in a static cache: each test has its own app folders. */
    @Before
    fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Screens left open (spinners, animations) would keep the next test's Compose from getting idle. */
    @After
    fun closeScreens() = opened.asReversed().forEach { runCatching { it.close() } }

    /** Keeps [scenario] to be closed after the test. */
    fun <A : Activity> opened(scenario: ActivityScenario<A>): ActivityScenario<A> = scenario.also { opened += it }

    /** The activity the program started last, waiting for it as Android would. */
    fun nextStarted(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        repeat(400) {
            ShadowLooper.idleMainLooper()
            compose.waitForIdle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no activity was started")
    }

    /** Starts the activity the program started last, checking that it is [type]. */
    fun <A : Activity> follow(type: Class<A>): ActivityScenario<A> {
        val next = nextStarted()
        assertEquals(type.name, next.component?.className)
        return opened(ActivityScenario.launch(next))
    }

    /**
     * Runs the activity [caller] started for a result, checking that it is [type]: [act] works it (given
     * the step and the Intent that started it), and once it finishes its result goes back to [caller].
     */
    fun <A : Activity> runStep(
        caller: ActivityScenario<out Activity>, type: Class<out A>, request: Intent = nextStarted(),
        act: (ActivityScenario<A>, Intent) -> Unit
    ): Instrumentation.ActivityResult {
        assertEquals(type.name, request.component?.className)
        val step = opened(ActivityScenario.launchActivityForResult<A>(request))
        act(step, request)
        compose.waitUntil(15_000) {
            var done = false
            runCatching { step.onActivity { done = it.isFinishing } }.onFailure { done = true } // destroyed: finished
            done
        }
        val result = step.result
        caller.onActivity { shadowOf(it).receiveResult(request, result.resultCode, result.resultData) }
        compose.waitForIdle()
        return result
    }

    /**
     * Runs the step [caller] started for a result (the OTP or PIN screen, of [type]): types [value] into its
     * view [viewId] (after [wrong], refused with [refusal]), presses [button], and hands the result back.
     */
    fun answerStep(
        caller: ActivityScenario<out Activity>, type: Class<out Activity>, viewId: Int, button: String,
        wrong: String? = null, refusal: String = "", value: () -> String
    ): Intent? {
        val request = nextStarted()
        // A screen under the step may show the same button: the step's button is the last one.
        val buttons = hasText(button, ignoreCase = true) and hasClickAction()
        val before = compose.onAllNodes(buttons).fetchSemanticsNodes().size
        val result = runStep(caller, type, request) { step, _ ->
            compose.waitUntil(15_000) { compose.onAllNodes(buttons).fetchSemanticsNodes().size > before }
            val press = { compose.onAllNodes(buttons).onLast().performSemanticsAction(SemanticsActions.OnClick) }
            // Refused twice: Dismiss closes the refusal, and the next refusal shows again.
            if (wrong != null) repeat(2) {
                typeIntoView(step, viewId, wrong)
                press()
                dismissAlert(refusal)
            }
            typeIntoView(step, viewId, value())
            press()
        }
        assertEquals(Activity.RESULT_OK, result.resultCode)
        return result.resultData
    }

    /** Takes the photo of the card showing [card]: the camera the screen starts answers with a picture. */
    fun takePhoto(caller: ActivityScenario<out Activity>, card: String) {
        clickText(card)
        val camera = nextStarted()
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        answer(caller, Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), camera)
    }

    /** A small picture in a file, as the gallery or a crop screen hands one back. */
    fun imageFile(): File = File.createTempFile("picture", ".png").also {
        it.outputStream().use { out -> Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out) }
    }

    /** Answers the activity [caller] started ([request]; by default its last one started for a result) with [result]. */
    fun answer(caller: ActivityScenario<out Activity>, result: Intent, request: Intent? = null) {
        compose.waitForIdle()
        caller.onActivity {
            val shadow = shadowOf(it)
            shadow.receiveResult(request ?: shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, result)
        }
        compose.waitForIdle()
    }

    /** Answers the file pick [caller] started ([request]; by default its last one started for a result) with [file]. */
    fun pickFile(caller: ActivityScenario<out Activity>, file: File = imageFile(), request: Intent? = null) =
        answer(caller, Intent().setData(Uri.fromFile(file)), request)

    /** The transaction-PIN step (VerifyPINActivity), after a refused [wrong] PIN when given. */
    fun verifyPin(caller: ActivityScenario<out Activity>, wrong: String? = null): Intent? =
        answerStep(caller, VerifyPINActivity::class.java, R.id.pin, "Verify PIN", wrong, "Invalid transaction PIN") { BackendServer.PIN }

    /** The OTP step (OtpActivity), answered with the OTP the stand-in sent to [mobile]. */
    fun enterOtp(caller: ActivityScenario<out Activity>, mobile: String = BackendServer.MOBILE): Intent? =
        answerStep(caller, OtpActivity::class.java, R.id.otp, "Verify OTP") { BackendServer.lastOtp(mobile) }

    /** The OTP the stand-in texted to [mobile] (another than [previous]), once the screen has asked for it. */
    fun textedOtp(mobile: String, previous: String? = null): String {
        compose.waitUntil(30_000) {
            ShadowLooper.idleMainLooper() // the screen asks from coroutines that resume on the main thread
            BackendServer.lastOtp(mobile).let { it != null && it != previous }
        }
        return BackendServer.lastOtp(mobile)
    }

    /** Waits until no node shows [text]. */
    fun waitForGone(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty()
    }

    /** Waits for the alert showing [message], presses its Dismiss and waits for the alert to go. */
    fun dismissAlert(message: String) {
        waitForText(message)
        clickText("Dismiss")
        waitForGone(message)
    }

    /** Waits until a text shows (letter case ignored: buttons show their labels in capitals). */
    fun waitForText(text: String, substring: Boolean = false, timeoutMillis: Long = 15_000) {
        compose.waitUntil(timeoutMillis) {
            compose.onAllNodesWithText(text, substring, ignoreCase = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
    }

    /** Waits until the program shows a toast containing [text] (errors show as toasts). */
    fun waitForToast(text: String, timeoutMillis: Long = 15_000) {
        compose.waitUntil(timeoutMillis) {
            ShadowLooper.idleMainLooper()
            ShadowToast.getTextOfLatestToast()?.contains(text) == true || ShadowToast.showedToast(text)
        }
    }

    fun clickText(text: String, substring: Boolean = false) {
        waitForText(text, substring)
        // A clickable node showing the text (a button) wins over a plain text such as a title.
        val clickable = compose.onAllNodes(hasText(text, substring, ignoreCase = true) and hasClickAction())
        val node = if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable[0]
        else compose.onAllNodesWithText(text, substring, ignoreCase = true, useUnmergedTree = true)[0]
        runCatching { node.performScrollTo() } // a node outside any scrolling list needs no scroll
        // A clickable node is clicked through its semantics action: a touch can miss while the screen settles.
        // A user presses only an enabled control: a button that stays disabled fails the step. (A
        // read-only field that opens a picker is a disabled text field under an enabled click.)
        if (clickable.fetchSemanticsNodes().isNotEmpty()) {
            val field = SemanticsProperties.EditableText in clickable.fetchSemanticsNodes()[0].config
            if (!field) runCatching { compose.waitUntil(5_000) { SemanticsProperties.Disabled !in clickable.fetchSemanticsNodes()[0].config } }
            (if (field) node else node.assertIsEnabled()).performSemanticsAction(SemanticsActions.OnClick)
        } else node.performClick()
        compose.waitForIdle()
    }

    /** Types into the text field whose label or placeholder shows [label]. */
    fun typeInto(label: String, value: String) {
        waitForText(label)
        compose.onNode(hasSetTextAction() and hasText(label, substring = true), useUnmergedTree = false).performTextInput(value)
    }

    /** Replaces the text of the Compose field whose label or text contains [label] (typeInto adds to it). */
    fun replaceText(label: String, value: String) {
        compose.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(value)
    }

    /** Types into an Android EditText (e.g. the OTP or PIN box) of [activity] found by view id. */
    fun typeIntoView(scenario: ActivityScenario<out Activity>, id: Int, value: String) {
        scenario.onActivity { it.findViewById<EditText>(id).setText(value) }
        compose.waitForIdle()
    }

    /** The address the screen's WebView has loaded, waiting for it (Robolectric's WebView draws no page). */
    fun loadedUrl(scenario: ActivityScenario<out Activity>): String {
        var url: String? = null
        compose.waitUntil(15_000) {
            scenario.onActivity { url = (it.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().firstOrNull()?.let { v -> shadowOf(v).lastLoadedUrl } }
            url != null
        }
        return url!!
    }

    /**
     * Shares the receipt on screen (its Share button) and prints it from the share screen, which shows [receipt]:
     * the printer stand-in records one job, the picture of that screen's receipt.
     */
    fun shareAndPrint(home: ActivityScenario<HomeActivity>, receipt: String, outOfPaper: Boolean = false) {
        val printer = NeptuneLiteUser.getInstance().printer().apply { clear(); outOfPaper(outOfPaper) }
        compose.onNode(hasContentDescription("Share") and hasClickAction()).assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        var print: View? = null
        compose.waitUntil(15_000) { home.onActivity { print = it.findViewById(R.id.floatingActionButton) }; print != null }
        waitForText(receipt, substring = true)
        home.onActivity { assertTrue(print!!.isEnabled); print!!.performClick() }
        if (outOfPaper) return assertEquals(Intent.ACTION_CHOOSER, nextStarted().action) // the receipt is shared instead
        val picture = printer.printed().single().bitmaps.single()
        home.onActivity { val shown = it.findViewById<View>(R.id.compose_view); assertEquals(listOf(shown.width, shown.height), listOf(picture.width, picture.height)) }
    }

    /** Waits until [scenario]'s screen shows a PDF (a PDFView among its views). */
    fun waitForPdf(scenario: ActivityScenario<out Activity>) = compose.waitUntil(15_000) {
        var found = false
        scenario.onActivity { found = (it.window.decorView as ViewGroup).descendants.any { v -> v is PDFView } }
        found
    }

    /** The dialog of the date picker the screen (or one of its fragments) opened, if one is open. */
    private fun pickerDialog(a: FragmentActivity) =
        generateSequence(a.supportFragmentManager.fragments) { it.flatMap { f -> f.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().filterIsInstance<MaterialDatePicker<*>>().firstOrNull()?.dialog

    /** Confirms the date picker the screen (or one of its fragments) opened, on its preselected day. */
    fun confirmDate(scenario: ActivityScenario<out FragmentActivity>) {
        compose.waitUntil(15_000) {
            var confirmed = false
            scenario.onActivity { a ->
                pickerDialog(a)?.findViewById<View>(com.google.android.material.R.id.confirm_button)?.let { it.performClick(); confirmed = true }
            }
            confirmed
        }
        compose.waitForIdle()
    }

    /** Types [date] (MM/dd/yyyy) into the open date picker's text input and presses OK if it is enabled; false (picker left open) if not. */
    fun pickDate(scenario: ActivityScenario<out FragmentActivity>, date: String): Boolean {
        var ok: Boolean? = null
        compose.waitUntil(15_000) {
            scenario.onActivity { a ->
                val d = pickerDialog(a) ?: return@onActivity
                val toggle = d.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle)
                if (!(toggle as android.widget.Checkable).isChecked) toggle.performClick()
                d.findViewById<ViewGroup>(com.google.android.material.R.id.mtrl_picker_text_input_date).descendants
                    .filterIsInstance<EditText>().first().setText(date)
                ShadowLooper.idleMainLooper()
                val confirm = d.findViewById<View>(com.google.android.material.R.id.confirm_button)
                ok = confirm.isEnabled.also { if (it) confirm.performClick() }
            }
            ok != null
        }
        compose.waitForIdle()
        return ok!!
    }

    /** Taps the screen's last "Select date" control (a sheet's, where one is open) and confirms the range picker it opens on its preset range. */
    fun pickDateRange(scenario: ActivityScenario<out FragmentActivity>) {
        compose.onAllNodes(hasContentDescription("Select date") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        confirmDate(scenario)
    }

    /** Opens the login screen from the launcher on a fresh install. */
    fun openLogin(): ActivityScenario<StartupActivity> {
        opened(ActivityScenario.launch(LaunchActivity::class.java))
        val startup = follow(StartupActivity::class.java)
        waitForText("Username")
        return startup
    }

    /** Logs in as a seeded agent (the retailer unless told), verifies the new device by SMS OTP and opens the home screen. */
    fun loginToHome(
        startup: ActivityScenario<StartupActivity> = openLogin(),
        userId: String = BackendServer.USER_ID,
        password: String = BackendServer.PASSWORD,
        mobile: String = BackendServer.MOBILE
    ): ActivityScenario<HomeActivity> {
        typeInto("Username", userId)
        typeInto("Password", password)
        clickText("Login")
        waitForText("Verify OTP")
        typeIntoView(startup, R.id.otp, BackendServer.lastOtp(mobile))
        clickText("Verify OTP")
        val home = follow(HomeActivity::class.java)
        waitForText("Banking")
        startup.close() // the login screen finished itself; its "Verify OTP" would stay composed beside later screens
        return home
    }

    /** Logs in as the seeded distributor (see [loginToHome]). */
    fun loginAsDistributor(): ActivityScenario<HomeActivity> = loginToHome(userId = BackendServer.DISTRIBUTOR_ID,
        password = BackendServer.DISTRIBUTOR_PASSWORD, mobile = BackendServer.DISTRIBUTOR_MOBILE)

    /** As the distributor, asks to take back Rs 1000 of today's credit from its retailer; the OTP step comes next. */
    fun startCreditReversal(): ActivityScenario<HomeActivity> {
        val home = loginAsDistributor()
        openTile("Balance Transfer")
        clickText("Gupta Mobile Point")
        clickText("Reverse")
        typeInto("Amount", "1000")
        clickText("Submit")
        return home
    }

    /** Waits for [text] at the top of the home list (the balances card, drawn once they arrive). */
    fun waitForHomeTop(text: String) {
        repeat(60) {
            runCatching { compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(0) }
            if (compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(250)
        }
        throw AssertionError("\"$text\" did not show at the top of the home list")
    }

    /** Opens a home tile by its title, scrolling the home lists to it (tiles further down are not composed yet). */
    fun openTile(title: String) {
        val tile = hasText(title, ignoreCase = true) and hasClickAction()
        compose.waitUntil(15_000) {
            if (compose.onAllNodes(tile).fetchSemanticsNodes().isEmpty()) {
                val lists = compose.onAllNodes(hasScrollToNodeAction())
                lists.fetchSemanticsNodes().indices.forEach { runCatching { lists[it].performScrollToNode(hasText(title, ignoreCase = true)) } }
            }
            compose.onAllNodes(tile).fetchSemanticsNodes().isNotEmpty()
        }
        clickText(title)
    }
}
