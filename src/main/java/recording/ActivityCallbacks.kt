/*
 * Callbacks the recorder invokes on its screen for each recording state and for errors.
 */
package recording

/**
 * What the screen recorder reports to its screen.
 */
interface ActivityCallbacks {
    fun onRecordingIdle()
    fun onRecordingPaused()
    fun onRecordingStart()
    fun onRecordingError(errorCode: Int, reason: String?)
    fun onRecordingComplete()
}
