/*
 * Observes the reads made while a derived state is computed. For each StateObject it reads, it
 * records the smallest nesting depth at which that object was seen, counted from scopeIndex.
 * Reading the derived state itself is rejected, and reads of objects that are not StateObjects are
 * ignored.
 */
package androidx.compose.runtime;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.internal.IntRef;
import androidx.compose.runtime.snapshots.StateObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DerivedStateReadObserver implements Function1 {
    public final DerivedSnapshotState derivedState;
    public final IntRef readIndex;
    public final MutableObjectIntMap dependencies;
    public final int scopeIndex;

    public DerivedStateReadObserver(DerivedSnapshotState derivedState, IntRef readIndex, MutableObjectIntMap dependencies, int scopeIndex) {
        this.derivedState = derivedState;
        this.readIndex = readIndex;
        this.dependencies = dependencies;
        this.scopeIndex = scopeIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        if (obj == this.derivedState) {
            throw new IllegalStateException("A derived state calculation cannot read itself");
        }
        if (obj instanceof StateObject) {
            // readIndex.a is read on each call, so the depth reflects the nesting level at the
            // moment of the read.
            int relativeIndex = this.readIndex.a - this.scopeIndex;
            MutableObjectIntMap mutableObjectIntMap = this.dependencies;
            int keyIndex = mutableObjectIntMap.a(obj);
            // A negative key index is treated as Integer.MAX_VALUE, so the first read of an object
            // stores its depth and later reads can only lower it. With readIndex.a 3 and
            // scopeIndex 1 the depth is 2: an object stored at 1 keeps 1, and a new one gets 2.
            mutableObjectIntMap.h(Math.min(relativeIndex, keyIndex >= 0 ? mutableObjectIntMap.c[keyIndex] : Integer.MAX_VALUE), obj);
        }
        return Unit.INSTANCE;
    }
}
