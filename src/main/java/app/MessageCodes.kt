/*
 * A named numeric message code, kept as a compile-time constant for callers.
 */
package app

object MessageCodes {
    const val BLACKLISTED = 70003
}
