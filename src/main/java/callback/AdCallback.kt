/*
 * Implementers get one call for each splash outcome, plus a ratio query.
 */
package callback

/**
 * Events of the splash ad flow.
 */
interface AdCallback {
    fun onAdLoadTimeout()
    fun adClose()
    fun adSkip()
    fun getRatio(): Float
    fun adFail()
}
