/*
 * Adapts a Kotlin no-argument function to a dialog button click. Every kind runs the same code:
 * the callback, if not null, is invoked. The dialog and which-button arguments are ignored.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final Function0 callback;
    public final int kind;

    public DialogClickListener(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default: {
                // A null callback makes the click do nothing instead of throwing.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 1: {
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 0: {
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
        }
    }
}
