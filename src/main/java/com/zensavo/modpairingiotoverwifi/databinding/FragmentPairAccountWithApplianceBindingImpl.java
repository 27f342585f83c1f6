/*
 * Binds the account-pairing layout, which has two Lottie animations, a brand image, a tips
 * container with its title and a text switcher, without variables or observed fields. The
 * constructor forwards those six views to the superclass in its parameter order. invalidateAll
 * raises the single dirty bit and requests a rebind, and executeBindings just clears it, so none
 * of these views is set from here.
 */
package com.zensavo.modpairingiotoverwifi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher;

public class FragmentPairAccountWithApplianceBindingImpl extends FragmentPairAccountWithApplianceBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Registers seven view ids at slot indexes 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftLottieAnim, 1);
        sViewsWithIds.put(R.id.brandImage, 2);
        sViewsWithIds.put(R.id.pairingProgress, 3);
        sViewsWithIds.put(R.id.rightLottieAnim, 4);
        sViewsWithIds.put(R.id.layoutEndingPairingTips, 5);
        sViewsWithIds.put(R.id.tipsTitle, 6);
        sViewsWithIds.put(R.id.automaticTextSwitcher, 7);
    }

    /**
     * Parameter order differs from the id table: the text switcher comes first and the right
     * animation last, and the two animations share a type, so swapping them would still compile.
     */
    public FragmentPairAccountWithApplianceBindingImpl(DataBindingComponent bindingComponent, View root
        , AutomaticTextSwitcher automaticTextSwitcher
        , AppCompatImageView brandImage
        , ConstraintLayout layoutEndingPairingTips
        , LottieAnimationView leftLottieAnim
        , AppCompatTextView tipsTitle
        , LottieAnimationView rightLottieAnim
        ) {
        super(bindingComponent, root
            , automaticTextSwitcher
            , brandImage
            , layoutEndingPairingTips
            , leftLottieAnim
            , tipsTitle
            , rightLottieAnim
            );
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits are checked; nothing else is consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout binds no variable.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
