/*
 * Returns the injection target unchanged, so the target must itself be the component holder.
 */
package injection;

/**
 * Finds the component holder behind an injection target: the target itself, which holds the app's
 * singleton component.
 */
public final class ComponentManagerHelper {
    private ComponentManagerHelper() {
    }

    public static Object generatedComponent(Object target) {
        return target;
    }
}
