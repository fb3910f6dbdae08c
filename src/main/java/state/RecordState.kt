/*
 * Names the recording phases: ready, counting down and recording.
 */
package state

enum class RecordState {
    READY, COUNTDOWN, RECORDING
}
