package com.norbelia.total.net

import android.widget.EditText
import app.ApplicationProvider
import app.MessageCodes
import backend.BackendStub
import com.norbelia.screen.record.R
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.interfacee.net.AGUserApi
import com.norbelia.total.interfacee.net.AGVipApi
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.SessionManager
import events.EventBus
import injection.AppSingletonComponent
import injection.ComponentHolder
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitUntil
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    @Before
    fun setUp() {
        BackendStub.start()
    }

    @Test
    fun baseApiServiceReachesTheBaseUrlInForceAtTheCall() {
        val api = BaseApi.INSTANCE.getV2UserApi()
        assertEquals(200, runBlocking { api.login("ann", "pkg") }.code)
        // Nothing listens on port 1 of the loopback address, so a service created after this
        // setting fails with an IOException, showing the URL is read when each service is created.
        System.setProperty("anguo.base.url", "http://127.0.0.1:1/")
        val elsewhere = BaseApi.INSTANCE.getV2UserApi()
        assertTrue(runCatching { runBlocking { elsewhere.login("ann", "pkg") } }.exceptionOrNull() is IOException)
        BackendStub.start()
    }

    @Test
    fun componentHandsOutOneApiPerInterface() {
        // The app's singleton component hands out one API object per interface and reuses it.
        val component = (ApplicationProvider.get() as ComponentHolder).componentManager() as AppSingletonComponent
        assertSame(component.api(AGUserApi::class.java), component.api(AGUserApi::class.java))
        assertNotSame(component.api(AGUserApi::class.java), component.api(AGVipApi::class.java))
    }

    /**
     * The fake interceptor answers every call with HTTP 200 and the given body, so the request
     * never reaches the network. A null body becomes an empty body with no media type.
     */
    private fun answer(code: Int?, body: String? = """{"code":$code,"message":"m"}"""): String {
        val fake = Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body((body ?: "").toResponseBody(if (body == null) null else "application/json".toMediaType()))
                .build()
        }
        // `addInterceptor` puts the fake after the app's own interceptors, so theirs run on its
        // response first.
        val client = AGOkHttpUtils.getOkHttpClient().newBuilder().addInterceptor(fake).build()
        return client.newCall(Request.Builder().url("http://127.0.0.1:1/x").build()).execute().body!!.string()
    }

    @Test
    fun sessionCodesLogOutAndBlacklistIsPosted() {
        // Each of these codes clears the session, yet the body is still returned intact to the
        // caller.
        for (code in listOf(70001, 70002, 70004, 70005, 70006)) {
            SessionManager.save("t", "u")
            assertEquals("""{"code":$code,"message":"m"}""", answer(code))
            assertEquals("", SessionManager.getToken())
        }
        SessionManager.save("t", "u")
        // Code 70003 leaves the session alone and posts BLACKLISTED, which is read back from
        // EventBus's replay cache.
        assertEquals("""{"code":70003,"message":"m"}""", answer(70003))
        assertEquals(MessageCodes.BLACKLISTED, EventBus.messages.replayCache.last())
        assertEquals("t", SessionManager.getToken())
    }

    @Test
    fun bodiesThatAreNotJsonOrMissingPassThrough() {
        SessionManager.save("t", "u")
        // Text that merely contains a session code, and an empty body, pass through without
        // logging out.
        assertEquals("70001 not json", answer(null, "70001 not json"))
        assertEquals("", answer(null, null))
        assertEquals("t", SessionManager.getToken())
    }

    @Test
    fun signingInStoresTheSession() {
        val controller = Robolectric.buildActivity(AGLoginActivity::class.java).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.etAccount)!!.setText("bob")
        activity.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(SessionManager.getToken().startsWith("token-"))
        assertTrue(SessionManager.getUserId().isNotEmpty())
    }
}
