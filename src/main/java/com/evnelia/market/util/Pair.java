/*
 * Immutable holder of two values whose equality and hash both use the two fields.
 */
package com.evnelia.market.util;

public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof Pair))
            return false;
        try {
            Pair pair = (Pair) o;
            // Order matters, so (a, b) does not equal (b, a).
            return this.first.equals(pair.first) && this.second.equals(pair.second);
        } catch (final ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // This is the result of starting at 17 and folding each field's hash as h * 31 + x,
        // because 17 * 31 = 527.
        return (this.first.hashCode() + 527) * 31 + this.second.hashCode();
    }
}
