/*
 * post pushes a code into the shared messages flow without suspending, so code outside coroutines
 * can call it.
 */
package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide messages by code (app.MessageCodes); the latest one is replayed to new collectors.
 */
object EventBus {

    val messages = MutableSharedFlow<Int>(replay = 1)

    fun post(code: Int) {
        messages.tryEmit(code)
    }
}
