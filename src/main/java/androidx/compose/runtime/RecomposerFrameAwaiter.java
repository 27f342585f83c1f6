/*
 * Runs one of three actions chosen by kind. Kinds 0 and 1 both return S() on the owner as a
 * ComposerImpl. Any other kind treats the owner as a Recomposer and resumes its frame
 * continuation, which is fetched and checked against the recomposer state while holding the
 * recomposer's lock.
 */
package androidx.compose.runtime;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ExceptionsKt;

public final class RecomposerFrameAwaiter implements Function0 {
    public final int kind;
    public final Object owner;

    public RecomposerFrameAwaiter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((ComposerImpl) this.owner).S();
            case 1:
                return ((ComposerImpl) this.owner).S();
            default:
                Recomposer recomposer = (Recomposer) this.owner;
                CancellableContinuation cancellableContinuation;
                // B() and the state check share one hold of the lock, so the state cannot change
                // between fetching the continuation and checking it.
                synchronized (recomposer.b) {
                    cancellableContinuation = recomposer.B();
                    // compareTo follows enum order, so this throws for ShuttingDown and for every
                    // state declared before it.
                    if (((Recomposer.State) recomposer.u.getValue()).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                        throw ExceptionsKt.a("Recomposer shutdown; frame clock awaiter will never resume", recomposer.d);
                    }
                }
                // Resumed outside the lock
                if (cancellableContinuation != null) {
                    // When B() gave null, nothing is resumed and Unit is still returned. Otherwise
                    // the continuation is resumed with Unit as its value, after the lock is
                    // released.
                    Result.Companion companion = Result.Companion;
                    ((CancellableContinuationImpl) cancellableContinuation).resumeWith(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
