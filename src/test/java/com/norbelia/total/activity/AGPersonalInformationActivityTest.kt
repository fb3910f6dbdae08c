/*
 * Drives the personal-information screen under Robolectric against a freshly signed-in account and
 * reads what it shows from its Compose semantics tree. Avatar changes go through `pick`, which
 * presses the first clickable node it finds, checks that an ACTION_PICK request was started for a
 * result, and answers it with a file Uri built by `image`. The tests then wait for the avatar line
 * to change, for the progress dialog to close, or for an error toast. The backend's replies arrive
 * asynchronously, so every check on them goes through `waitUntil`.
 */
package com.norbelia.total.activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import com.norbelia.total.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.composeTexts
import testing.signIn
import testing.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AGPersonalInformationActivityTest {

    /**
     * Set anew before every test by `setUp`, and used to build the expected "User id" and "User"
     * texts.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        // The nanoTime suffix gives each test a new account, so no test sees an avatar that
        // another test uploaded and the first test can expect "Avatar: -".
        userId = signIn("dave${System.nanoTime()}")
    }

    /**
     * `setup()` takes the activity through create, start and resume, so its first frame is
     * composed before the test reads it.
     */
    private fun show() = Robolectric.buildActivity(AGPersonalInformationActivity::class.java).setup().get()

    private fun Activity.texts() = composeTexts(window.decorView)

    /** Taps "Change avatar" and answers the image picker with [picked]. */
    private fun Activity.pick(picked: Uri) {
        // Searches depth-first for a Compose host view, then returns the first node in its
        // unmerged semantics tree that has an OnClick action; the test takes that node to be
        // "Change avatar".
        fun find(view: View): SemanticsNode? {
            if (view is ViewRootForTest) {
                fun walk(node: SemanticsNode): SemanticsNode? =
                    node.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: node.children.firstNotNullOfOrNull(::walk)
                walk(view.semanticsOwner.unmergedRootSemanticsNode)?.let { return it }
            }
            // A plain ViewGroup has no semantics of its own, so the search goes on into each child
            // in order until one of them yields a node.
            return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        }
        // Runs the click action directly instead of sending a touch; the `!!` fails the test if no
        // clickable node or action exists.
        find(window.decorView)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val request = shadowOf(this).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        // Feeds the picked Uri back to the activity as an OK result for the same request intent,
        // just as the picker would.
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    /**
     * Writes `size` bytes whose values count up from 0 and wrap at the byte range, so the file
     * holds data of exactly that length.
     */
    private fun image(name: String, size: Int) =
        Uri.fromFile(File(createTempDirs(), name).apply { writeBytes(ByteArray(size) { it.toByte() }) })

    /**
     * `createTempFile` reserves a unique name, and the delete plus `mkdirs` turn it into a
     * directory, so each image gets its own folder and file names can repeat.
     */
    private fun createTempDirs() = File.createTempFile("pick", "").apply { delete(); mkdirs() }

    @Test
    fun showsTheUsersInformation() {
        val activity = show()
        waitUntil { activity.texts().containsAll(listOf("User id: $userId", "User $userId", "Avatar: -")) }
    }

    @Test
    fun pickedImageUploadsWithProgressAndBecomesTheAvatar() {
        val activity = show()
        activity.pick(image("photo.png", 150_000))
        // The uploaded path keeps the picked file's ".png" extension under the image/avatar_user/
        // prefix.
        waitUntil { activity.texts().any { it.startsWith("Avatar: image/avatar_user/") && it.endsWith(".png") } }
        val loading = ShadowDialog.getLatestDialog() as ProgressDialog
        assertFalse(loading.isShowing)
        // The last progress message is kept on the dialog after it is dismissed, so the full 150
        // 000-byte upload must have reported 100%.
        assertEquals("Uploading:100%", shadowOf(loading).message.toString())

        // A file name without an extension comes back with ".jpg".
        activity.pick(image("photo", 10))
        waitUntil { activity.texts().any { it.startsWith("Avatar: ") && it.endsWith(".jpg") } }
    }

    @Test
    fun uploadErrorDismissesTheLoadingAndShowsTheReason() {
        val activity = show()
        // Logging out after the screen is shown makes the upload itself fail, and the server's
        // reason is appended after "Upload failed:".
        SessionManager.logout()
        activity.pick(image("photo.png", 10))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Upload failed:please log in first" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pickWithoutAFileDoesNothing() {
        val activity = show()
        // A Uri to a file that does not exist never gets as far as creating a loading dialog.
        activity.pick(Uri.fromFile(File("/nonexistent/photo.png")))
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}
