/*
 * Adapts a Kotlin one-argument function that returns a Boolean to a java.util.function Predicate.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate<Object> {
    public final Function1 function;
    public final int id;

    public FunctionPredicate(int id, Function1 function1) {
        this.id = id;
        function = function1;
    }

    @Override
    public boolean test(Object o) {
        switch (id) {
            case 0 -> {
                // The result is unboxed, so a null result throws NullPointerException and a
                // non-Boolean one throws ClassCastException; both ids behave alike.
                return (boolean) function.invoke(o);
            }
            default -> {
                return (boolean) function.invoke(o);
            }
        }
    }
}
