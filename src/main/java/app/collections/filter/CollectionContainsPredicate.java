/*
 * Acts as a Kotlin one-argument predicate that reports whether the captured collection contains
 * the given object, returning the answer as a boxed Boolean.
 */
package app.collections.filter;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class CollectionContainsPredicate implements Function1 {
    public final /* synthetic */ Collection $collection;
    public final /* synthetic */ int $id;

    public CollectionContainsPredicate(Collection collection, int i) {
        this.$id = i;
        this.$collection = collection;
    }

    @Override
    public final Object invoke(Object object) {
        Collection collection = this.$collection;
        // Both ids give the same answer. Each first reads a static int from AbstractPersistentList
        // (id 0) or PersistentVectorBuilder (others) into an unused local before testing
        // membership. A null collection throws NullPointerException.
        switch ($id) {
            case 0: {
                int ignored = AbstractPersistentList.d;
                return collection.contains(object);
            }
            default: {
                int ignored = PersistentVectorBuilder.l;
                return collection.contains(object);
            }
        }
    }
}
