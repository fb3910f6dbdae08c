package testing

import android.os.Looper
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, for answers that come back from the backend stand-in. */
fun waitUntil(done: () -> Boolean) {
    // The 15-second deadline ends the wait with an IllegalStateException saying "timed out".
    val end = System.currentTimeMillis() + 15000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives background threads, such as those handling backend replies, time
        // to post their results before the looper runs again.
        Thread.sleep(5)
    }
}

/** The texts a Compose screen shows, from its semantics tree. */
fun composeTexts(view: android.view.View): List<String> {
    val out = mutableListOf<String>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { walk(it) }
    }
    // A view can be both a Compose root and a ViewGroup, so both the semantics walk and the child
    // walk run; only Compose text nodes are collected.
    if (view is androidx.compose.ui.platform.ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out += composeTexts(view.getChildAt(i))
    return out
}

/** Signs [account] in at the backend stand-in and stores the session, as the login screen does; the user id. */
fun signIn(account: String): String {
    backend.BackendStub.start()
    val info = kotlinx.coroutines.runBlocking {
        com.norbelia.total.net.api.BaseApi.INSTANCE.getV2UserApi().login(account, "pkg")
    }.data!!.asJsonObject
    com.norbelia.total.utils.SessionManager.save(info["token"].asString, info["user_id"].asString)
    return info["user_id"].asString
}
