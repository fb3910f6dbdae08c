/*
 * Checks that the test run uses ScreenRecordApp as its Application and that ApplicationProvider
 * returns that same instance.
 */
package com.norbelia.screen.record

import app.ApplicationProvider
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenRecordAppTest {

    @Test
    fun startRegistersTheRunningApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(ScreenRecordApp::class.java, app.javaClass)
        assertSame(app, ApplicationProvider.get())
    }
}
