/*
 * Base type for the binding of the fragment_pairing_iot layout, holding references to its seven
 * bound views and the current PairingIotFragmentViewModel. The constructor passes 7 to
 * ViewDataBinding as the number of observable slots. That count matches the local field ids 0 to 6
 * that FragmentPairingIotBindingImpl registers against the view model's fields. setViewModel is
 * left abstract so the implementation can store the model, mark it dirty and schedule a rebind.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel;
import com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator;

public abstract class FragmentPairingIotBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final AppCompatTextView helpLinkView;

    public final AppCompatImageButton backButton;

    public final AppCompatImageButton closeButton;

    public final AppCompatTextView instructionText;

    public final PairingIotStepperIndicator stepperIndicator;

    public final AppCompatTextView titleText;

    public FragmentPairingIotBinding(DataBindingComponent component, View root,
            AppCompatButton actionButton, AppCompatTextView helpLinkView, AppCompatImageButton backButton,
            AppCompatImageButton closeButton, AppCompatTextView instructionText, PairingIotStepperIndicator stepperIndicator,
            AppCompatTextView titleText) {
        super(component, root, 7);
        this.actionButton = actionButton;
        this.helpLinkView = helpLinkView;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.instructionText = instructionText;
        this.stepperIndicator = stepperIndicator;
        this.titleText = titleText;
    }

    public PairingIotFragmentViewModel viewModel;

    public abstract void setViewModel(PairingIotFragmentViewModel viewModel);

}
