package com.zensavo.modpairingiotcore.generated.callback;

import android.view.View;

/**
 * Click listener of the pairing bindings: hands each click to its binding with the id of the view's
 * binding expression.
 */
public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }

    private final Listener listener;

    private final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId);
    }
}
