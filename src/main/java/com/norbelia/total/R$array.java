/*
 * Holds one named integer, url_set, as a mutable public static field.
 */
package com.norbelia.total;

public final class R$array {
    public static int url_set = 2130903049;
}
