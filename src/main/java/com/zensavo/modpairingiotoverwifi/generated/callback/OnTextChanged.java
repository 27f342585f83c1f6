package com.zensavo.modpairingiotoverwifi.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text-changed callback that the over-Wi-Fi bindings hand to their edit texts: it passes the
 * new text on to its binding with the id of the field it watches.
 */
public final class OnTextChanged implements TextViewBindingAdapter.OnTextChanged {
    final Listener mListener;
    final int mSourceId;

    public OnTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener._internalCallbackOnTextChanged(mSourceId, s);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence text);
    }
}
