/*
 * Editor action listener for the pairing name field. When the keyboard's Done action fires with
 * non-blank text, it hides the soft keyboard and tells the fragment's view model the pairing step
 * is finished.
 */
package app.pairing2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zensavo.modpairingiotoverwifi.ui.choosename.ChooseNameFragment;

import kotlin.text.StringsKt;

final public class ChooseNameEditorActionListener implements TextView.OnEditorActionListener {
    public final ChooseNameFragment fragment;

    public ChooseNameEditorActionListener(ChooseNameFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Done is consumed even when the text is blank: "   " trims to empty, so nothing happens
        // but true is returned. Other actions return false.
        boolean handled = actionId == EditorInfo.IME_ACTION_DONE;
        if(handled && view.getText() != null && StringsKt.trim(view.getText()).length() > 0) {
            ChooseNameFragment chooseNameFragment = this.fragment;
            Object service = chooseNameFragment.getContext();
            if(service != null) {
                service = ((Context)service).getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            else {
                service = null;
            }
            // Anything that is not an InputMethodManager becomes null, so a missing context or
            // service just skips hiding the keyboard.
            if((service instanceof InputMethodManager)) {
            }
            else {
                service = null;
            }

            if(((InputMethodManager)service) != null) {
                ((InputMethodManager)service).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            chooseNameFragment.getViewModel().onPairingStepFinish();
        }

        return handled;
    }
}
