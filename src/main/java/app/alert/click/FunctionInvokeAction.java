/*
 * Wraps a Kotlin no-argument function as an RxJava Action so that each run calls it once and
 * discards its return value; $id picks between branches that make the same call.
 */
package app.alert.click;

import io.reactivex.functions.Action;

import kotlin.jvm.functions.Function0;

public final class FunctionInvokeAction implements Action {
    public final /* synthetic */ Function0 $function;
    public final /* synthetic */ int $id;

    public FunctionInvokeAction(Function0 function, int id) {
        this.$id = id;
        this.$function = function;
    }

    @Override
    public final void run() {
        switch (this.$id) {
            case 0: {
                this.$function.invoke();
                break;
            }
            default: {
                this.$function.invoke();
            }
        }
    }
}
