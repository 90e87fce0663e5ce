/*
 * Stateless predicate shared through one static instance: it returns true exactly when the n.b_2
 * item's b.get() returns null, and other argument types fail the cast.
 */
package app.filters;

import java.util.function.Predicate;

public final class NullRefPredicate implements Predicate {

    public static final NullRefPredicate instance = new NullRefPredicate();

    @Override
    public final boolean test(final Object obj) {
        final n.b_2 item = (n.b_2) obj;
        gk.f_2.S(item, "it");
        return item.b.get() == null;
    }

}
