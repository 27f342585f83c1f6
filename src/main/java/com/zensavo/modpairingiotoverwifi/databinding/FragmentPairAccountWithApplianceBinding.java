package com.zensavo.modpairingiotoverwifi.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher;

/**
 * Data binding base of the over-Wi-Fi account pairing screen (layout fragment_pair_account_with_appliance),
 * with the views its generated subclass hands in.
 */
public abstract class FragmentPairAccountWithApplianceBinding extends ViewDataBinding {
  public final AutomaticTextSwitcher automaticTextSwitcher;

  public final AppCompatImageView brandImage;

  public final ConstraintLayout layoutEndingPairingTips;

  public final LottieAnimationView leftLottieAnim;

  public final AppCompatTextView tipsTitle;

  public final LottieAnimationView rightLottieAnim;

  public FragmentPairAccountWithApplianceBinding(DataBindingComponent _bindingComponent, View _root,
      AutomaticTextSwitcher automaticTextSwitcher, AppCompatImageView brandImage,
      ConstraintLayout layoutEndingPairingTips, LottieAnimationView leftLottieAnim,
      AppCompatTextView tipsTitle, LottieAnimationView rightLottieAnim) {
    // No observable fields: the layout binds no variable.
    super(_bindingComponent, _root, 0);
    this.automaticTextSwitcher = automaticTextSwitcher;
    this.brandImage = brandImage;
    this.layoutEndingPairingTips = layoutEndingPairingTips;
    this.leftLottieAnim = leftLottieAnim;
    this.tipsTitle = tipsTitle;
    this.rightLottieAnim = rightLottieAnim;
  }
}
