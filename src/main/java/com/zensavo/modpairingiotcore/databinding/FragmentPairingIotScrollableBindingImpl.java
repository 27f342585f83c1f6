/*
 * Binds a pairing screen layout to a PairingIotFragmentViewModel. The constructor maps ten view
 * slots, creates three click listeners and calls invalidateAll, after which executeBindings pushes
 * the view model's title text, action-button enabled state and five visibility flags onto the
 * views. Changes arrive by two routes: setViewModel marks the variable dirty, and each of the
 * seven ObservableFields registered during executeBindings calls back through onFieldChange with
 * its own local id. Both routes set bits in mDirtyFlags under the instance lock and request a
 * rebind. The next executeBindings then updates only the views whose masks meet the collected
 * bits, while clicks return through _internalCallbackOnClick to whatever view model is set at that
 * moment.
 */
package com.zensavo.modpairingiotcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotcore.generated.callback.OnClickListener;
import com.zensavo.modpairingiotcore.ui.viewmodel.PairingIotFragmentViewModel;
import com.zensavo.modpairingiotcore.ui.widget.PairingIotStepperIndicator;

public class FragmentPairingIotScrollableBindingImpl extends FragmentPairingIotScrollableBinding implements OnClickListener.Listener {

    /**
     * Views that have an id but no binding expression, each mapped to its slot in the bindings
     * array; slots 8 and 9 sit after the seven views handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 8);
        sViewsWithIds.put(R.id.composeStepByStepContainer, 9);
    }
    /**
     * Pending-change bits: 0x1 to 0x40 are the seven observable fields by local id, 0x80 a new
     * view model and 0x100 a full invalidation. The field starts with every bit set until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener helpLinkClickListener;
    public final OnClickListener actionButtonClickListener;
    public final OnClickListener backButtonClickListener;

    public FragmentPairingIotScrollableBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 7 are the tagged views passed to the
        // superclass, and 8 and 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentPairingIotScrollableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is the slot mapBindings filled for that view, so the casts must stay in the
        // superclass's parameter order or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root
            , (AppCompatButton) bindings[7]
            , (AppCompatTextView) bindings[6]
            , (AppCompatImageButton) bindings[1]
            , (AppCompatImageButton) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (PairingIotStepperIndicator) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.helpLinkView.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.instructionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.stepperIndicator.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
        // back, 2 for the help link and 3 for the action button, so the ids here and in that
        // switch must match.
        helpLinkClickListener = new OnClickListener(this, 2);
        actionButtonClickListener = new OnClickListener(this, 3);
        backButtonClickListener = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings also attaches the click listeners,
        // which only the 0x100 bit triggers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 is inside every mask executeBindings tests, so
                // this one bit refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock the writers use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PairingIotFragmentViewModel ViewModel) {
        // Bit 0x80 is in every per-field mask but not in the 0x100 listener check, so the next
        // pass re-reads and re-registers all seven fields on the new model without reattaching
        // listeners; with a null model every field reads as null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(com.zensavo.modpairingiotcore.BR.viewModel);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, from 0 for
        // the title text to 6 for close-button visibility; any other id is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsProgressionVisible((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsActionButtonEnabled((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsTitleVisible((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsActionButtonVisible((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsInstructionVisible((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsCloseButtonVisible((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(ObservableField<String> ViewModelTitleText, int fieldId) {
        // Only fieldId 0, the whole-value notice an ObservableField sends when it is set, marks
        // the title text dirty; returning true lets the base class schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressionVisible(ObservableField<Boolean> ViewModelIsProgressionVisible, int fieldId) {
        // Bit 0x2 drives the stepper indicator's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonEnabled(ObservableField<Boolean> ViewModelIsActionButtonEnabled, int fieldId) {
        // Bit 0x4 drives whether the action button is enabled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTitleVisible(ObservableField<Boolean> ViewModelIsTitleVisible, int fieldId) {
        // Bit 0x8 drives the title text's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsActionButtonVisible(ObservableField<Boolean> ViewModelIsActionButtonVisible, int fieldId) {
        // Bit 0x10 drives the action button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInstructionVisible(ObservableField<Boolean> ViewModelIsInstructionVisible, int fieldId) {
        // Bit 0x20 drives the instruction text's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCloseButtonVisible(ObservableField<Boolean> ViewModelIsCloseButtonVisible, int fieldId) {
        // Bit 0x40 drives the close button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so every branch works against the same instance.
        PairingIotFragmentViewModel viewModel = this.viewModel;
        // These defaults never reach a view on their own: each setter below is guarded by the same
        // mask as the block that computes its value.
        String viewModelTitleTextGet = null;
        int titleVisibility = 0;
        int actionButtonVisibility = 0;
        int instructionVisibility = 0;
        int progressionVisibility = 0;
        boolean actionButtonEnabled = false;
        int closeButtonVisibility = 0;

        // Worked case: a title text change sets only 0x1, which passes this test and 0x181 below
        // but fails 0x182 through 0x1c0, so only the title text is re-read and set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                    ObservableField<String> viewModelTitleText = null;
                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    // Registers the field under local id 0 so that its changes reach
                    // onFieldChange; passing null drops any earlier registration.
                    updateRegistration(0, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        // read viewModel.titleText.get()
                        viewModelTitleTextGet = viewModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    ObservableField<Boolean> viewModelIsProgressionVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isProgressionVisible
                        viewModelIsProgressionVisible = viewModel.isProgressionVisible();
                    }
                    updateRegistration(1, viewModelIsProgressionVisible);

                    // A missing view model, field or value unboxes to false, which hides the
                    // stepper indicator with GONE.
                    boolean progressionVisible = ViewDataBinding.safeUnbox(viewModelIsProgressionVisible != null ? viewModelIsProgressionVisible.get() : null);
                if((dirtyFlags & 0x182L) != 0) {
                    if(progressionVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    progressionVisibility = progressionVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    ObservableField<Boolean> viewModelIsActionButtonEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.isActionButtonEnabled
                        viewModelIsActionButtonEnabled = viewModel.isActionButtonEnabled();
                    }
                    updateRegistration(2, viewModelIsActionButtonEnabled);

                    // A null here unboxes to false, leaving the action button disabled.
                    actionButtonEnabled = ViewDataBinding.safeUnbox(viewModelIsActionButtonEnabled != null ? viewModelIsActionButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    ObservableField<Boolean> viewModelIsTitleVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isTitleVisible
                        viewModelIsTitleVisible = viewModel.isTitleVisible();
                    }
                    updateRegistration(3, viewModelIsTitleVisible);

                    // A null here unboxes to false, so the title text becomes GONE.
                    boolean titleVisible = ViewDataBinding.safeUnbox(viewModelIsTitleVisible != null ? viewModelIsTitleVisible.get() : null);
                if((dirtyFlags & 0x188L) != 0) {
                    if(titleVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    ObservableField<Boolean> viewModelIsActionButtonVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isActionButtonVisible
                        viewModelIsActionButtonVisible = viewModel.isActionButtonVisible();
                    }
                    updateRegistration(4, viewModelIsActionButtonVisible);

                    // A null here unboxes to false, so the action button becomes GONE.
                    boolean actionButtonVisible = ViewDataBinding.safeUnbox(viewModelIsActionButtonVisible != null ? viewModelIsActionButtonVisible.get() : null);
                if((dirtyFlags & 0x190L) != 0) {
                    if(actionButtonVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    actionButtonVisibility = actionButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    ObservableField<Boolean> viewModelIsInstructionVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isInstructionVisible
                        viewModelIsInstructionVisible = viewModel.isInstructionVisible();
                    }
                    updateRegistration(5, viewModelIsInstructionVisible);

                    // A null here unboxes to false, so the instruction text becomes GONE.
                    boolean instructionVisible = ViewDataBinding.safeUnbox(viewModelIsInstructionVisible != null ? viewModelIsInstructionVisible.get() : null);
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(instructionVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    instructionVisibility = instructionVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    ObservableField<Boolean> viewModelIsCloseButtonVisible = null;
                    if (viewModel != null) {
                        // read viewModel.isCloseButtonVisible
                        viewModelIsCloseButtonVisible = viewModel.isCloseButtonVisible();
                    }
                    updateRegistration(6, viewModelIsCloseButtonVisible);

                    // A null here unboxes to false, so the close button becomes GONE.
                    boolean closeButtonVisible = ViewDataBinding.safeUnbox(viewModelIsCloseButtonVisible != null ? viewModelIsCloseButtonVisible.get() : null);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(closeButtonVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    closeButtonVisibility = closeButtonVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Each view update below uses the same mask as the computation of its value.
        if ((dirtyFlags & 0x184L) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        // Only a full invalidation sets 0x100, so the listeners are attached after construction
        // and on later invalidateAll calls, never on a field change or a new view model.
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
            this.helpLinkView.setOnClickListener(helpLinkClickListener);
            this.backButton.setOnClickListener(backButtonClickListener);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.instructionText.setVisibility(instructionVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.stepperIndicator.setVisibility(progressionVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        // The title's visibility and its text are set independently, so a hidden title still
        // receives its text.
        if ((dirtyFlags & 0x181L) != 0) {
            this.titleText.setText(viewModelTitleTextGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads the view model at click time; if none is set, the click is ignored.
        switch(sourceId) {
            case 2: {
                PairingIotFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHelpLinkClick();
                }
                break;
            }
            case 3: {
                PairingIotFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.actionButton();
                }
                break;
            }
            case 1: {
                PairingIotFragmentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.backButton();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel id; returning false for any other id tells the caller that
        // the variable is not part of this layout.
        if (com.zensavo.modpairingiotcore.BR.viewModel == variableId) {
            setViewModel((PairingIotFragmentViewModel) variable);
            return true;
        }
        return false;
    }

}
