/*
 * Drives the launch chain one screen at a time. It resolves the launcher activity from the
 * manifest, builds it, runs the main looper for ten seconds of clock time, then takes the next
 * activity it started and repeats. It stops when no activity is started or a named class is absent
 * from the classpath, and then prints the visible view tree of the last screen built.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The README's start command: starts the app under Robolectric, launches the manifest's launcher
 * activity, follows the screens it starts to the one it lands on and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println("backend stand-in: ${BackendStub.start()}")
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Is null when the manifest has no launcher activity; the loop then never runs and nothing
        // is printed.
        var intent: Intent? = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
            ?.let { launch.setClassName(app, it.activityInfo.name) }
        var screen: Activity? = null
        while (intent != null) {
            val name = intent.component!!.className
            println("start: $name")
            // A started class that is missing ends the run with a message instead of failing the
            // test.
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("start: $name is not in the build yet"); return
            }
            screen = Robolectric.buildActivity(cls, intent).setup().get()
            // `idleFor` also advances the clock, so work posted with delays of up to ten seconds
            // runs and can start the next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            // Takes the next recorded start off the queue; null ends the loop with `screen`
            // holding the last activity built.
            intent = shadowOf(app).nextStartedActivity
        }
        screen ?: return
        println("screen: ${screen.javaClass.name}")
        printViews(screen.window.decorView)
    }

    private fun printViews(view: View) {
        // A view that is not visible is skipped along with all its children.
        if (view.visibility != View.VISIBLE) return
        // Only ids whose top byte is 0x7f, the app's own resource package, are printed, so
        // framework ids are left out; children are walked either way.
        if (view.id != View.NO_ID && view.id ushr 24 == 0x7f) {
            val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
            println("  ${view.resources.getResourceEntryName(view.id)} ${view.javaClass.simpleName}$text")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i))
    }
}
