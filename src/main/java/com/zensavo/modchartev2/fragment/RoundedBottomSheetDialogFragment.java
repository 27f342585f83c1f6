/*
 * Bottom sheet dialog fragment that keeps the Context it is attached to and builds its dialog from
 * that Context with the GS_Widget_AppBottomSheetDialogTheme style.
 */
package com.zensavo.modchartev2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zensavo.aspitefal.R;

public class RoundedBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public Context context;

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Relies on onAttach having run first; the context field is null until then.
        return new BottomSheetDialog(context, R.style.GS_Widget_AppBottomSheetDialogTheme);
    }
}
