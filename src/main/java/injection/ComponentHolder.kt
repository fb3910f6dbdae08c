/*
 * Exposes the object that manages the app's component, untyped, for callers to cast.
 */
package injection

/**
 * Holds the app's singleton component: the Application, and the activities that hand it on.
 */
interface ComponentHolder {
    fun componentManager(): Any
}
