/*
 * Binds PairingIotFragmentViewModel to the fragment_pairing_iot views. Seven observable fields of
 * the model drive the title text, the enabled state of the action button and the visibility of
 * five views, and three views forward clicks back to the model. Each observable and the model
 * itself own one bit of dirtyFlags, which change callbacks and setViewModel set under the object's
 * lock before requesting a rebind. executeBindings later takes and clears the bits and refreshes
 * only the views they cover. invalidateAll, called at the end of construction, sets a separate bit
 * that refreshes every view, click listeners included.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotcore.generated.callback.OnClickListener;
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel;
import com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator;

public class FragmentPairingIotBindingImpl extends FragmentPairingIotBinding implements OnClickListener.Listener {
    /**
     * Views with no binding expression are found by id and placed after the root at index 0 and
     * the seven expression views at 1 to 7, so mapBindings needs 11 slots.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.clTopBar, 8);
        viewIdMap.put(R.id.contentContainer, 9);
        viewIdMap.put(R.id.composeStepByStepContainer, 10);
    }

    /**
     * Bits 0x1 to 0x40 mark the seven observable fields in the order of their local ids 0 to 6,
     * 0x80 marks a new view model and 0x100 (256) marks a full refresh. The constructor's
     * invalidateAll replaces the initial all-ones value with 256.
     */
    public long dirtyFlags = -1L;

    public final OnClickListener actionButtonListener;

    public final OnClickListener backListener;

    public final OnClickListener helpLinkListener;

    public FragmentPairingIotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
    }

    private FragmentPairingIotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] binds) {
        // The indices follow the mapped layout: 1 back, 2 close, 3 stepper, 4 title, 5
        // instruction, 6 help link, 7 action button.
        super(bindingComponent, root, (AppCompatButton) binds[7], (AppCompatTextView) binds[6],
                (AppCompatImageButton) binds[1], (AppCompatImageButton) binds[2], (AppCompatTextView) binds[5], (PairingIotStepperIndicator) binds[3],
                (AppCompatTextView) binds[4]);
        ConstraintLayout clTopBar = (ConstraintLayout) binds[8];
        FrameLayout contentContainer = (FrameLayout) binds[9];
        ComposeView composeStepByStepContainer = (ComposeView) binds[10];
        // Each bound view's layout tag is cleared once mapping has used it; setRootTag then
        // associates this binding with the root.
        this.actionButton.setTag(null);
        this.helpLinkView.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.instructionText.setTag(null);
        ((ConstraintLayout) binds[0]).setTag(null);
        this.stepperIndicator.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 are the sourceId values that _internalCallbackOnClick switches on;
        // the close button gets no listener here.
        this.actionButtonListener = new OnClickListener(this, 3);
        this.backListener = new OnClickListener(this, 1);
        this.helpLinkListener = new OnClickListener(this, 2);
        // Setting the full-refresh bit last means the first executeBindings, run by the requested
        // rebind, fills every view including the click listeners.
        invalidateAll();
    }

    @Override
    public void _internalCallbackOnClick(final int sourceId) {
        switch(sourceId) {
            case 1: {
                final PairingIotFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.backButton();
                }
                break;
            }
            case 2: {
                final PairingIotFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHelpLinkClick();
                }
                break;
            }
            case 3: {
                final PairingIotFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.actionButton();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets a change arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null model every field reads as null: the title becomes null, the action button
        // is disabled and each visibility becomes 8.
        final PairingIotFragmentViewModel viewModel = this.viewModel;
        String titleString = null;
        int visibility = 0;
        int visibility1 = 0;
        boolean actionButtonEnabled_ = false;
        int visibility2 = 0;
        int visibility3 = 0;
        int visibility9 = 0;
        // 511 covers bits 0x1 through 0x100, so the block runs when any field, the model or a full
        // refresh is dirty.
        if((511 & dirtyFlags) != 0L) {
            // Each mask combines one field bit with 0x80 and 0x100. For example, 385 is 256 + 128
            // + 1, so the title is reread for its own change, a new model or a full refresh, while
            // a change to bit 0x2 alone leaves it untouched.
            long dirtyFlags1 = dirtyFlags & 385;
            if(dirtyFlags1 != 0) {
                ObservableField fieldString;
                if (viewModel != null) {
                    fieldString = viewModel.getTitleText();
                } else {
                    fieldString = null;
                }
                // updateRegistration ties local id 0 to this field and replaces any field
                // registered before, so a new model's field is observed and the old one stops
                // triggering onFieldChange.
                this.updateRegistration(0, fieldString);
                if (fieldString != null) {
                    titleString = (String) fieldString.get();
                }
            }
            long dirtyFlags2 = dirtyFlags & 386;
            if(dirtyFlags2 != 0) {
                ObservableField fieldBoolean;
                if (viewModel != null) {
                    fieldBoolean = viewModel.isProgressionVisible();
                } else {
                    fieldBoolean = null;
                }
                this.updateRegistration(1,fieldBoolean);
                // safeUnbox turns a null Boolean into false, so a missing field hides the stepper.
                boolean progressionVisible = ViewDataBinding.safeUnbox(fieldBoolean != null ? (Boolean) fieldBoolean.get() : null);
                if((dirtyFlags2) != 0) {
                    if(progressionVisible) {
                        dirtyFlags |= 262144;
                    }else {
                        dirtyFlags |= 131072;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view takes no layout space.
                visibility = (progressionVisible ? 0 : (8));
            }

            long dirtyFlags3 = dirtyFlags & 388;

            if(dirtyFlags3 != 0) {
                ObservableField fieldBoolean;
                if (viewModel != null) {
                    fieldBoolean = viewModel.isActionButtonEnabled();
                } else {
                    fieldBoolean = null;
                }
                this.updateRegistration(2, fieldBoolean);

                actionButtonEnabled_ = ViewDataBinding.safeUnbox(fieldBoolean != null ? (Boolean) fieldBoolean.get() : null);
            }
            long dirtyFlags4 = dirtyFlags & 392;
            if(dirtyFlags4 != 0) {
                ObservableField fieldBoolean;
                if (viewModel != null) {
                    fieldBoolean = viewModel.isTitleVisible();
                } else {
                    fieldBoolean = null;
                }
                this.updateRegistration(3, fieldBoolean);
                boolean visibilityBool = ViewDataBinding.safeUnbox(fieldBoolean != null ? (Boolean) fieldBoolean.get() : null);
                if((dirtyFlags4) != 0) {
                    if(visibilityBool) {
                        dirtyFlags |= 65536;
                    }else {
                        dirtyFlags |= 32768;
                    }
                }
                visibility1 = (visibilityBool ? 0 : (8));
            }
            long dirtyFlags5 = dirtyFlags & 400;
            if(dirtyFlags5 != 0) {
                ObservableField fieldBoolean;
                if (viewModel != null) {
                    fieldBoolean = viewModel.isActionButtonVisible();
                } else {
                    fieldBoolean = null;
                }
                this.updateRegistration(4, fieldBoolean);
                boolean actionButtonVisibility_ = ViewDataBinding.safeUnbox(fieldBoolean != null ? (Boolean) fieldBoolean.get() : null);
                if((dirtyFlags5) != 0) {
                    if(actionButtonVisibility_) {
                        dirtyFlags |= 16384;
                    }else {
                        dirtyFlags |= 8192;
                    }
                }
                visibility2 = (actionButtonVisibility_ ? 0 : (8));
            }
            long dirtyFlags6 = dirtyFlags & 416;
            if (dirtyFlags6 != 0) {
                ObservableField fieldBoolean;
                if (viewModel != null) {
                    fieldBoolean = viewModel.isInstructionVisible();
                } else {
                    fieldBoolean = null;
                }
                this.updateRegistration(5,fieldBoolean);
                boolean instructionVisibility_ = ViewDataBinding.safeUnbox(fieldBoolean != null ? (Boolean) fieldBoolean.get() : null);
                if((dirtyFlags6) != 0) {
                    if(instructionVisibility_) {
                        dirtyFlags |= 1024;
                    }else {
                        dirtyFlags |= 512;
                    }
                }
                visibility3 = (instructionVisibility_ ? 0 : (8));
            }
            long dirtyFlags7 = dirtyFlags & 448;
            if(dirtyFlags7 != 0) {
                ObservableField fieldBoolean;
                if (viewModel != null) {
                    fieldBoolean = viewModel.isCloseButtonVisible();
                } else {
                    fieldBoolean = null;
                }
                this.updateRegistration(6, fieldBoolean);
                boolean visibilityBool = ViewDataBinding.safeUnbox(fieldBoolean != null ? (Boolean) fieldBoolean.get() : null);
                if((dirtyFlags7) != 0) {
                    if(visibilityBool) {
                        dirtyFlags |= 4096;
                    }else {
                        dirtyFlags |= 2048;
                    }
                }

                visibility9 = (visibilityBool ? 0 : (8));
            }
        }
        // Each view is written only under the same mask that computed its value, so the default 0
        // or false of a skipped block is never applied.
        if ((dirtyFlags & 388) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled_);
        }
        // Listeners depend on no field, so they are attached only on a full refresh; setViewModel
        // need not reattach them because each click reads the model afresh.
        if ((dirtyFlags & 256) != 0) {
            this.actionButton.setOnClickListener(this.actionButtonListener);
            this.helpLinkView.setOnClickListener(this.helpLinkListener);
            this.backButton.setOnClickListener(this.backListener);
        }
        if ((dirtyFlags & 400) != 0) {
            this.actionButton.setVisibility(visibility2);
        }
        if ((dirtyFlags & 448) != 0) {
            this.closeButton.setVisibility(visibility9);
        }
        if ((dirtyFlags & 416) != 0) {
            this.instructionText.setVisibility(visibility3);
        }
        if ((dirtyFlags & 386) != 0) {
            this.stepperIndicator.setVisibility(visibility);
        }
        if ((dirtyFlags & 392) != 0) {
            this.titleText.setVisibility(visibility1);
        }
        // Example: after the title field changes, flags are 0x1. 0x1 & 385 is nonzero, so the text
        // is set, while 0x1 & 386 and the other masks are zero and those views are left as they
        // are.
        if ((dirtyFlags & 385) != 0) {
            this.titleText.setText(
                    titleString
            );
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is still set, such as between a change callback
        // and the next executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 256 replaces any individual bits; because 256 is in every mask
            // executeBindings tests, every view is still refreshed.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    /**
     * Reacts only to fieldId 0, the _all id in BR, and returning true reports the change. Other
     * ids return false and set no bit. The same pattern repeats below with bits 0x2 to 0x40.
     */
    private boolean onChangeViewModelTitleText(ObservableField<String> viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressionVisible(ObservableField<Boolean> viewModelIsProgressionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonEnabled(ObservableField<Boolean> viewModelIsActionButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTitleVisible(ObservableField<Boolean> viewModelIsTitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonVisible(ObservableField<Boolean> viewModelIsActionButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstructionVisible(ObservableField<Boolean> viewModelIsInstructionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCloseButtonVisible(ObservableField<Boolean> viewModelIsCloseButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PairingIotFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every mask, so a new model makes executeBindings reread all seven fields
            // and move each registration to the new model's fields.
            this.dirtyFlags |= 0x80L;
        }
        // Notifies listeners of property id 1, viewModel in BR, before the rebind is requested.
        notifyPropertyChanged(com.zensavo.modpairingiotcore.BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((ObservableField<String>) observable, fieldId);
            case 1 :
                return onChangeViewModelIsProgressionVisible((ObservableField<Boolean>) observable, fieldId);
            case 2 :
                return onChangeViewModelIsActionButtonEnabled((ObservableField<Boolean>) observable, fieldId);
            case 3 :
                return onChangeViewModelIsTitleVisible((ObservableField<Boolean>) observable, fieldId);
            case 4 :
                return onChangeViewModelIsActionButtonVisible((ObservableField<Boolean>) observable, fieldId);
            case 5 :
                return onChangeViewModelIsInstructionVisible((ObservableField<Boolean>) observable, fieldId);
            case 6 :
                return onChangeViewModelIsCloseButtonVisible((ObservableField<Boolean>) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.zensavo.modpairingiotcore.BR.viewModel == variableId) {
            setViewModel((PairingIotFragmentViewModel) variable);
            return true;
        }
        return false;
    }

}
