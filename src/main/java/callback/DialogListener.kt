/*
 * Not a fun interface, so Kotlin callers pass an object expression.
 */
package callback

interface DialogListener {
    fun onConfirm()
}
