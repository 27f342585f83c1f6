/*
 * Forwards clicks on the multi-map tip-off screen to its view model as user intents. On each
 * click, onClick resolves the fragment's view model through viewModelDelegate and sends the
 * singleton intent chosen by kind.
 */
package app.multimap.tipoff;

import android.view.View;

import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffContract;
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffFragment;
import com.zensavo.dralalor.map.permanent.mulitmap.tipoff.MultiMapTipOffViewModel;

public final class TipOffButtonListener implements View.OnClickListener {
    public final MultiMapTipOffFragment fragment;
    // 0 = close button, anything else = add map button
    public final int kind;

    public TipOffButtonListener(MultiMapTipOffFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each click sends the same INSTANCE singleton again rather than a new object, and the
        // view model is looked up anew through the delegate every time.
        switch (kind) {
            case 0:
                ((MultiMapTipOffViewModel) fragment.viewModelDelegate.getValue())
                        .onUserIntent(MultiMapTipOffContract.TipOffUserIntent.CloseButtonClicked.INSTANCE);
                return;
            default:
                ((MultiMapTipOffViewModel) fragment.viewModelDelegate.getValue())
                        .onUserIntent(MultiMapTipOffContract.TipOffUserIntent.AddMapButtonClicked.INSTANCE);
        }
    }
}
