/*
 * Kotlin one-argument callback for the pairing-code fragment, whose behaviour is fixed by the type
 * given at construction. Type 0 treats the argument as a URL, logs it and loads it in the
 * fragment's web view; any other type logs a cancellation and finishes the hosting activity. Both
 * branches return Unit.
 */
package app.pairing3;

import android.app.Activity;
import android.webkit.WebView;

import com.zensavo.modpairingiotoverwifi.databinding.FragmentAskPairingCodeBinding;
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class PairingCodeCallback implements Function1 {
    public final int type;
    public final AskPairingCodeFragment fragment;

    public PairingCodeCallback(AskPairingCodeFragment askPairingCodeFragment, int type) {
        this.type = type;
        this.fragment = askPairingCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        WebView webView;
        switch (this.type) {
            case 0:
                String url = (String) input;
                Timber.d("Load URL: " + url);
                FragmentAskPairingCodeBinding fragmentAskPairingCodeBinding = this.fragment.binding;
                // If the binding or its web view is null, the URL is still logged but nothing is
                // loaded.
                if (fragmentAskPairingCodeBinding != null && (webView = fragmentAskPairingCodeBinding.webView) != null) {
                    webView.loadUrl(url);
                }
                return Unit.INSTANCE;
            default:
                Timber.d("Pairing canceled");
                Activity activity = this.fragment.getActivity();
                // getActivity is null when the fragment is not attached to an activity; finishing
                // is then skipped and only the log line remains.
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
