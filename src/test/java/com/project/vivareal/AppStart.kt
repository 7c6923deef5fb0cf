/*
 * Starts the backend itself rather than through AppRule, so the backend is stopped by hand at the
 * end and Koin is not stopped. The test launches the detail screen and waits until some text or
 * description is on screen. It then prints the whole semantics text tree and draws the window into
 * a PNG on the main thread.
 */
package com.project.vivareal

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.test.core.app.ActivityScenario
import com.jalderex.core.data.datasource.cloud.PortalApi
import com.project.vivareal.ldp.ui.ListingDetailActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.PortalBackend
import java.io.File

/**
 * The host part of the README's start command (run with -Dtest=AppStart): the backend stand-in with the data file
 * of -Dlisting.data, then the launcher Activity for -Dlisting.id under Robolectric; prints what the screen shows
 * and saves target/screenshot-<id>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "pt-rBR-w411dp-h2400dp")
class AppStart {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        // Both properties have defaults, so a plain run shows listing 1001 from the standard data
        // file.
        val id = System.getProperty("listing.id", "1001")
        val backend = PortalBackend(File(System.getProperty("listing.data", "stubs/backend/listings.json"))).start()
        PortalApi.baseUrl = backend.url
        // AppRule is created only for its context getter. Its before and after never run here.
        ActivityScenario.launch<ListingDetailActivity>(ListingDetailActivity.createIntent(AppRule().context, id)).use { scenario ->
            // Loading shows only a progress indicator; the page or the error screen shows text.
            rule.waitFor { texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).isNotEmpty() }
            // Lets composition settle so the printed text and the screenshot show the same frame.
            rule.waitForIdle()
            println("---- screen of listing $id ----")
            println(texts(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode()).joinToString("\n"))
            // Drawing the decor view needs the Activity, which onActivity provides on the main
            // thread. The NATIVE graphics mode makes the Canvas produce real pixels.
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File("target/screenshot-$id.png")
                // PNG is lossless, so the quality argument of 100 has no effect.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("---- screenshot: ${file.absolutePath} ----")
            }
        }
        backend.stop()
    }

    /**
     * Walks the unmerged tree depth first, each node before its children. A node gives up to three
     * lines: its Text parts joined by spaces, its editable text, and its content description in
     * brackets. For example, Text ["R$", "2.800"] prints as "R$ 2.800".
     */
    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.EditableText)?.text,
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "[$it]" },
        ) + node.children.flatMap(::texts)
}
