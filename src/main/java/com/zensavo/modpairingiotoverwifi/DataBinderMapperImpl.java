/*
 * Resolves data binding objects for the pairing module's layouts. Given an inflated root view and
 * a layout resource id, getDataBinder turns the id into a local case number through layoutIdMap
 * and checks the root's tag string. It then splits the hierarchy into view slots with
 * BindingViews.map, builds the matching binding, marks it fully dirty, stores it on the root and
 * invalidates it. getLayoutId works in the opposite direction, turning a tag string into a layout
 * id through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name
 * through InnerBrLookup. Within this class all three tables are filled only in static
 * initializers, and collectDependencies names two further mappers for ids these tables do not
 * cover.
 */
package com.zensavo.modpairingiotoverwifi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


import com.airbnb.lottie.LottieAnimationView;
import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotoverwifi.databinding.ApplianceConnectionWithNoProgressBinding;
import com.zensavo.modpairingiotoverwifi.databinding.ApplianceConnectionWithNoProgressBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.ApplianceConnectionWithProgressBinding;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceConnectionBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceConnectionErrorThreeTimesBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceNamingBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentApplianceSelectionBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentAskPairingCodeBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckBluetoothBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckConnectivityBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckLocationBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentCheckWifiBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentChooseNameBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentConnectionErrorTipsBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentConnectionErrorWrongPasswordBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentFindPairingCodeBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionErrorBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentHotspotConnectionLostErrorBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentPairAccountWithApplianceBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentPermissionsRefusalBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentProductConnectionBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.FragmentSelectWifiListBindingImpl;
import com.zensavo.modpairingiotoverwifi.databinding.ViewPairingErrorSupportChatBinding;
import com.zensavo.modpairingiotoverwifi.ui.widget.AutomaticTextSwitcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout is known here three times: as a key of layoutIdMap, as a case label in getDataBinder
 * and as a tag string in InnerLayoutIdLookup. Adding, renumbering or renaming a layout means
 * changing all three together. Otherwise one direction of lookup succeeds while the other yields
 * 0, null or an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a dense local number from 1 to 22, which selects a switch case
     * in getDataBinder. SparseIntArray.get returns 0 for an absent key, so 0 means "not a layout
     * of this module" and no entry may use it. The 20 passed to the constructor is only an initial
     * capacity, and the array grows to hold all 22 entries.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(20);

    static  {
        // The numbers follow the case labels below, not alphabetical order:
        // fragment_check_connectivity and fragment_hotspot_connection come last at 21 and 22. If a
        // number here changes without its case, getDataBinder reaches another layout's case and
        // throws on the tag check, because each case compares the tag against its own layout's
        // string.
        layoutIdMap.put(R.layout.appliance_connection_with_no_progress, 1);
        layoutIdMap.put(R.layout.fragment_appliance_connection, 2);
        layoutIdMap.put(R.layout.fragment_appliance_connection_error_three_times, 3);
        layoutIdMap.put(R.layout.fragment_appliance_naming, 4);
        layoutIdMap.put(R.layout.fragment_appliance_selection, 5);
        layoutIdMap.put(R.layout.fragment_ask_pairing_code, 6);
        layoutIdMap.put(R.layout.fragment_check_bluetooth, 7);
        layoutIdMap.put(R.layout.fragment_check_location, 8);
        layoutIdMap.put(R.layout.fragment_check_wifi, 9);
        layoutIdMap.put(R.layout.fragment_choose_name, 10);
        layoutIdMap.put(R.layout.fragment_connection_error_tips, 11);
        layoutIdMap.put(R.layout.fragment_connection_error_wrong_password, 12);
        layoutIdMap.put(R.layout.fragment_find_pairing_code, 13);
        layoutIdMap.put(R.layout.fragment_hotspot_connection_error, 14);
        layoutIdMap.put(R.layout.fragment_hotspot_connection_lost_error, 15);
        layoutIdMap.put(R.layout.fragment_pair_account_with_appliance, 16);
        layoutIdMap.put(R.layout.fragment_permissions_refusal, 17);
        layoutIdMap.put(R.layout.fragment_product_connection, 18);
        layoutIdMap.put(R.layout.fragment_select_wifi, 19);
        layoutIdMap.put(R.layout.fragment_select_wifi_list, 20);
        layoutIdMap.put(R.layout.fragment_check_connectivity, 21);
        layoutIdMap.put(R.layout.fragment_hotspot_connection, 22);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.zensavo.modpairingiotcore.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.fragment_check_wifi maps to 9 and reaches case 9. A layout id from
        // another module is absent, so get yields 0, the test fails and control falls through to
        // return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a layout this mapper owns, a root without a tag cannot be matched to its
            // expected string, so the method throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Calling equals on the literal keeps the comparison valid for a tag object of
                    // any type. Any other value, such as another layout's name or a non-String
                    // tag, fails here and reaches the IllegalArgumentException below, whose
                    // message includes the tag that was received.
                    if("layout/appliance_connection_with_no_progress_0".equals(tag)) {
                        // Requests four slots with no include table. The casts below expect a
                        // ConstraintLayout root at index 0, an image view at 1 and animation views
                        // at 2 and 3. If the slots come back in another order, the mismatched cast
                        // throws ClassCastException.
                        Object[] bindings = BindingViews.map(component, view, 4, null,
                                ApplianceConnectionWithNoProgressBindingImpl.sViewsWithIds);
                        AppCompatImageView image = (AppCompatImageView) bindings[1];
                        LottieAnimationView firstAnimation = (LottieAnimationView) bindings[2];
                        LottieAnimationView secondAnimation = (LottieAnimationView) bindings[3];
                        // Only the two animation views go to the constructor, in slot order 2 then
                        // 3.
                        ApplianceConnectionWithNoProgressBindingImpl binding = new ApplianceConnectionWithNoProgressBindingImpl(component,
                                view, firstAnimation, secondAnimation);
                        // -1L sets all 64 bits of the flag word, so whichever bit the binding
                        // tests reads as dirty on its first pass.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Stores the binding on its root under R.id.dataBinding. This keyed tag is
                        // separate from the plain tag cleared just above, so clearing one does not
                        // affect the other.
                        view.setTag(R.id.dataBinding, binding);
                        // Requests a full rebind now that the flags are set and the binding is
                        // attached to its root.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for appliance_connection_with_no_progress is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/fragment_appliance_connection_0".equals(tag)) {
                        // Six slots with an include table. Index 1 holds the bare root view of the
                        // progress include, which the block below binds by hand. Index 2 already
                        // holds a binding object for the no-progress include. Index 3 is a
                        // ConstraintLayout, 4 a text view and 5 the text switcher.
                        Object[] bindings = BindingViews.map(component, view, 6,
                                FragmentApplianceConnectionBindingImpl.sIncludes,
                                FragmentApplianceConnectionBindingImpl.sViewsWithIds);
                        AutomaticTextSwitcher switcher = (AutomaticTextSwitcher) bindings[5];
                        ConstraintLayout layout = (ConstraintLayout) bindings[3];
                        // Kept as Object because the slot may be null. The labeled block below
                        // turns it into either a binding or null.
                        Object progressRoot = bindings[1];
                        ApplianceConnectionWithProgressBinding progressBinding;
                        // Binds the included progress layout, failing if one of its views is missing.
                        bindProgress: {
                            if (progressRoot != null) {
                                View progressView = (View) progressRoot;
                                // missingId is moved forward just before each lookup, so when a
                                // lookup returns null it already names the view that was not
                                // found. Example: if imageOrAnimation and layoutAnimationStep5 are
                                // found but progressBar is not, missingId is R.id.progressBar when
                                // control reaches the throw, and the message ends with that
                                // resource's name.
                                int missingId = R.id.imageOrAnimation;
                                LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(progressView, R.id.imageOrAnimation);
                                if (animation != null) {
                                    missingId = R.id.layoutAnimationStep5;
                                    // layoutAnimationStep5 is only checked for presence; it is not
                                    // among the views passed to the binding.
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(progressView, R.id.layoutAnimationStep5) != null) {
                                        missingId = R.id.progressBar;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(progressView, R.id.progressBar);
                                        if (progressBar != null) {
                                            missingId = R.id.progressValue;
                                            AppCompatTextView progressValue = (AppCompatTextView) ViewBindings.findChildViewById(progressView, R.id.progressValue);
                                            if (progressValue != null) {
                                                missingId = R.id.stepTitle;
                                                AppCompatTextView stepTitle = (AppCompatTextView) ViewBindings.findChildViewById(progressView, R.id.stepTitle);
                                                if (stepTitle != null) {
                                                    // The include's own root view is cast to
                                                    // ConstraintLayout, so the top-level element of the
                                                    // included layout has to be one.
                                                    ConstraintLayout progressLayout = (ConstraintLayout) progressView;
                                                    progressBinding = new ApplianceConnectionWithProgressBinding(progressLayout,
                                                            animation, progressBar, progressValue, stepTitle);
                                                    // Leaving the labeled block here skips both the
                                                    // throw and the null assignment below, with
                                                    // progressBinding assigned.
                                                    break bindProgress;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached only when a child lookup returned null. getResourceName
                                // turns the numeric id into its package:type/name form for the
                                // message.
                                throw new NullPointerException("Missing required view with ID: "
                                        .concat(progressView.getResources().getResourceName(missingId)));
                            }
                            // Reached only when slot 1 is null, so an absent include gives a null
                            // progress binding rather than an error.
                            progressBinding = null;
                        }
                        ApplianceConnectionWithNoProgressBinding noProgressBinding = (ApplianceConnectionWithNoProgressBinding) bindings[2];
                        AppCompatTextView title = (AppCompatTextView) bindings[4];
                        // Both include bindings are passed to the constructor; the progress one
                        // may be null, as traced above.
                        FragmentApplianceConnectionBindingImpl binding = new FragmentApplianceConnectionBindingImpl(component,
                                view, switcher, layout, progressBinding, noProgressBinding);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_appliance_connection is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/fragment_appliance_connection_error_three_times_0".equals(tag)) {
                        // Four slots: index 1 is the card, 2 the root of the support chat include
                        // and 3 an animation view.
                        Object[] bindings = BindingViews.map(component, view, 4, null,
                                FragmentApplianceConnectionErrorThreeTimesBindingImpl.sViewsWithIds);
                        LottieAnimationView animation = (LottieAnimationView) bindings[3];
                        CardView card = (CardView) bindings[1];
                        FragmentApplianceConnectionErrorThreeTimesBindingImpl binding = new FragmentApplianceConnectionErrorThreeTimesBindingImpl(component,
                                view, card);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // The support chat include is bound only when its slot is non-null. The
                        // object returned by bind is not kept on this binding.
                        Object supportChat = bindings[2];
                        if (supportChat != null) {
                            ViewPairingErrorSupportChatBinding.bind((View) supportChat);
                        }
                        // Clears the card's plain tag as well as the root's, reaching the card
                        // through the cardView field that the constructor set.
                        binding.cardView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_appliance_connection_error_three_times is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/fragment_appliance_naming_0".equals(tag)) {
                        // With one slot and no id table, the array holds only the root, so index 0
                        // is a ComposeView that is also the layout's root. Its tag is cleared
                        // through the binding's composeView field rather than through a separate
                        // cast of the root.
                        ComposeView composeView = (ComposeView) BindingViews.map(component, view, 1, null, null)[0];
                        FragmentApplianceNamingBindingImpl binding = new FragmentApplianceNamingBindingImpl(component,
                                view, composeView);
                        binding.mDirtyFlags = -1L;
                        binding.composeView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_appliance_naming is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/fragment_appliance_selection_0".equals(tag)) {
                        // Same shape as the naming case: the layout's root is itself the
                        // ComposeView.
                        ComposeView composeView = (ComposeView) BindingViews.map(component, view, 1, null, null)[0];
                        FragmentApplianceSelectionBindingImpl binding = new FragmentApplianceSelectionBindingImpl(component,
                                view, composeView);
                        binding.mDirtyFlags = -1L;
                        binding.composeView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_appliance_selection is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/fragment_ask_pairing_code_0".equals(tag)) {
                        // Two slots and no id table: index 0 is a FrameLayout root and index 1 the
                        // WebView. Both views have their plain tag cleared below.
                        Object[] bindings = BindingViews.map(component, view, 2, null, null);
                        WebView webView = (WebView) bindings[1];
                        FragmentAskPairingCodeBindingImpl binding = new FragmentAskPairingCodeBindingImpl(component, view,
                                webView);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        binding.webView.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_ask_pairing_code is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/fragment_check_bluetooth_0".equals(tag)) {
                        // Two slots: the root at 0 and the single animation view at 1, which is
                        // handed to the binding.
                        Object[] bindings = BindingViews.map(component, view, 2, null,
                                FragmentCheckBluetoothBindingImpl.sViewsWithIds);
                        LottieAnimationView animation = (LottieAnimationView) bindings[1];
                        FragmentCheckBluetoothBindingImpl binding = new FragmentCheckBluetoothBindingImpl(component, view,
                                animation);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_bluetooth is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/fragment_check_location_0".equals(tag)) {
                        // Same slot layout as the bluetooth check: root at 0, animation view at 1.
                        Object[] bindings = BindingViews.map(component, view, 2, null,
                                FragmentCheckLocationBindingImpl.sViewsWithIds);
                        LottieAnimationView animation = (LottieAnimationView) bindings[1];
                        FragmentCheckLocationBindingImpl binding = new FragmentCheckLocationBindingImpl(component, view,
                                animation);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_location is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/fragment_check_wifi_0".equals(tag)) {
                        // Three slots: root at 0, a text view at 1 and an image view at 2.
                        Object[] bindings = BindingViews.map(component, view, 3, null,
                                FragmentCheckWifiBindingImpl.sViewsWithIds);
                        AppCompatTextView text = (AppCompatTextView) bindings[1];
                        AppCompatImageView image = (AppCompatImageView) bindings[2];
                        FragmentCheckWifiBindingImpl binding = new FragmentCheckWifiBindingImpl(component, view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_wifi is invalid. Received: " + tag);
                }
                case  10: {
                    if("layout/fragment_choose_name_0".equals(tag)) {
                        // This layout's binding is built directly from the component and the root.
                        // No slots are mapped here, and this method sets no dirty flags, clears no
                        // tag and calls no invalidation for it.
                        return new FragmentChooseNameBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_name is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/fragment_connection_error_tips_0".equals(tag)) {
                        // Four slots: 1 is the tips card, 2 the support chat include root and 3
                        // the RecyclerView. The constructor takes the list first and the card
                        // second.
                        Object[] bindings = BindingViews.map(component, view, 4, null,
                                FragmentConnectionErrorTipsBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[3];
                        CardView card = (CardView) bindings[1];
                        FragmentConnectionErrorTipsBindingImpl binding = new FragmentConnectionErrorTipsBindingImpl(component,
                                view, recyclerView, card);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // Same optional bind of the support chat include as in case 3.
                        Object supportChat = bindings[2];
                        if (supportChat != null) {
                            ViewPairingErrorSupportChatBinding.bind((View) supportChat);
                        }
                        // Clears the card's plain tag through the tipsCard field.
                        binding.tipsCard.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_connection_error_tips is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/fragment_connection_error_wrong_password_0".equals(tag)) {
                        // Two slots: the root and a RecyclerView, which is handed to the binding.
                        Object[] bindings = BindingViews.map(component, view, 2, null,
                                FragmentConnectionErrorWrongPasswordBindingImpl.sViewsWithIds);
                        RecyclerView recyclerView = (RecyclerView) bindings[1];
                        FragmentConnectionErrorWrongPasswordBindingImpl binding = new FragmentConnectionErrorWrongPasswordBindingImpl(component,
                                view, recyclerView);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_connection_error_wrong_password is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/fragment_find_pairing_code_0".equals(tag)) {
                        // Four slots, but the constructor receives slot 3 as its first animation
                        // and slot 2 as its second, the reverse of the product connection case.
                        // Keep this order when editing: both slots are cast to the same type, so a
                        // swap would throw nothing and would only bind the animations the other
                        // way round.
                        Object[] bindings = BindingViews.map(component, view, 4, null,
                                FragmentFindPairingCodeBindingImpl.sViewsWithIds);
                        AppCompatImageView image = (AppCompatImageView) bindings[1];
                        LottieAnimationView firstAnimation = (LottieAnimationView) bindings[3];
                        LottieAnimationView secondAnimation = (LottieAnimationView) bindings[2];
                        FragmentFindPairingCodeBindingImpl binding = new FragmentFindPairingCodeBindingImpl(component,
                                view, firstAnimation, secondAnimation);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_find_pairing_code is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/fragment_hotspot_connection_error_0".equals(tag)) {
                        // Only the root slot is mapped, and it is used only to clear the root's
                        // plain tag below.
                        Object[] bindings = BindingViews.map(component, view, 1, null, null);
                        FragmentHotspotConnectionErrorBindingImpl binding = new FragmentHotspotConnectionErrorBindingImpl(component,
                                view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotspot_connection_error is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/fragment_hotspot_connection_lost_error_0".equals(tag)) {
                        // Same as the hotspot error case: one slot, used only for the root's tag.
                        Object[] bindings = BindingViews.map(component, view, 1, null, null);
                        FragmentHotspotConnectionLostErrorBindingImpl binding = new FragmentHotspotConnectionLostErrorBindingImpl(component,
                                view, 0);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotspot_connection_lost_error is invalid. Received: " + tag);
                }
                case  16: {
                    if("layout/fragment_pair_account_with_appliance_0".equals(tag)) {
                        // Eight slots: 1 and 4 are animation views, 2 an image, 3 and 6 text
                        // views, 5 a ConstraintLayout and 7 the text switcher. The constructor
                        // takes six views, in the order switcher, image, layout, first animation,
                        // first text, second animation.
                        Object[] bindings = BindingViews.map(component, view, 8, null,
                                FragmentPairAccountWithApplianceBindingImpl.sViewsWithIds);
                        AutomaticTextSwitcher switcher = (AutomaticTextSwitcher) bindings[7];
                        AppCompatImageView image = (AppCompatImageView) bindings[2];
                        ConstraintLayout layout = (ConstraintLayout) bindings[5];
                        LottieAnimationView firstAnimation = (LottieAnimationView) bindings[1];
                        AppCompatTextView firstText = (AppCompatTextView) bindings[3];
                        LottieAnimationView secondAnimation = (LottieAnimationView) bindings[4];
                        AppCompatTextView secondText = (AppCompatTextView) bindings[6];
                        FragmentPairAccountWithApplianceBindingImpl binding = new FragmentPairAccountWithApplianceBindingImpl(component,
                                view, switcher, image, layout, firstAnimation, firstText, secondAnimation);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_pair_account_with_appliance is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/fragment_permissions_refusal_0".equals(tag)) {
                        // Four slots: image at 1, button at 2 and text at 3. The constructor takes
                        // the image and the button.
                        Object[] bindings = BindingViews.map(component, view, 4, null,
                                FragmentPermissionsRefusalBindingImpl.sViewsWithIds);
                        AppCompatImageView image = (AppCompatImageView) bindings[1];
                        AppCompatButton button = (AppCompatButton) bindings[2];
                        AppCompatTextView text = (AppCompatTextView) bindings[3];
                        FragmentPermissionsRefusalBindingImpl binding = new FragmentPermissionsRefusalBindingImpl(component,
                                view, image, button);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_permissions_refusal is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/fragment_product_connection_0".equals(tag)) {
                        // Same slot shape as appliance_connection_with_no_progress: image at 1,
                        // and animation views at 2 and 3 passed in slot order.
                        Object[] bindings = BindingViews.map(component, view, 4, null,
                                FragmentProductConnectionBindingImpl.sViewsWithIds);
                        AppCompatImageView image = (AppCompatImageView) bindings[1];
                        LottieAnimationView firstAnimation = (LottieAnimationView) bindings[2];
                        LottieAnimationView secondAnimation = (LottieAnimationView) bindings[3];
                        FragmentProductConnectionBindingImpl binding = new FragmentProductConnectionBindingImpl(component,
                                view, firstAnimation, secondAnimation);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_product_connection is invalid. Received: " + tag);
                }
                case  19: {
                    if("layout/fragment_select_wifi_0".equals(tag)) {
                        // Built directly from the component and the root, like choose_name.
                        return new FragmentSelectWifiBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_wifi is invalid. Received: " + tag);
                }
                case  20: {
                    if("layout/fragment_select_wifi_list_0".equals(tag)) {
                        // Three slots: a button at 1 and a RecyclerView at 2, passed to the
                        // constructor in that order.
                        Object[] bindings = BindingViews.map(component, view, 3, null,
                                FragmentSelectWifiListBindingImpl.sViewsWithIds);
                        AppCompatButton button = (AppCompatButton) bindings[1];
                        RecyclerView recyclerView = (RecyclerView) bindings[2];
                        FragmentSelectWifiListBindingImpl binding = new FragmentSelectWifiListBindingImpl(component, view,
                                button, recyclerView);
                        // This binding names its flag word dirtyFlags rather than mDirtyFlags; as
                        // in the other cases, -1L sets all 64 bits.
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_select_wifi_list is invalid. Received: " + tag);
                }
                case  21: {
                    if("layout/fragment_check_connectivity_0".equals(tag)) {
                        // Direct construction like choose_name; this layout and
                        // fragment_hotspot_connection use local numbers 21 and 22.
                        return new FragmentCheckConnectivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_connectivity is invalid. Received: " + tag);
                }
                case  22: {
                    if("layout/fragment_hotspot_connection_0".equals(tag)) {
                        return new FragmentHotspotConnectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_hotspot_connection is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids absent from layoutIdMap, since each of the 22 mapped cases either
        // returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unboxing happens only after the null check, because unboxing a missing entry directly
        // would throw NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the 22 tag strings that getDataBinder compares, each mapped to its layout id. The keys
     * must match those literals exactly, including the _0 suffix; otherwise getLayoutId returns 0
     * for a tag that getDataBinder accepts.
     */
    public static class InnerLayoutIdLookup {
        /**
         * 20 is only an initial capacity; the HashMap resizes as the 22 entries are added.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            sKeys.put("layout/appliance_connection_with_no_progress_0", R.layout.appliance_connection_with_no_progress);
            sKeys.put("layout/fragment_appliance_connection_0", R.layout.fragment_appliance_connection);
            sKeys.put("layout/fragment_appliance_connection_error_three_times_0", R.layout.fragment_appliance_connection_error_three_times);
            sKeys.put("layout/fragment_appliance_naming_0", R.layout.fragment_appliance_naming);
            sKeys.put("layout/fragment_appliance_selection_0", R.layout.fragment_appliance_selection);
            sKeys.put("layout/fragment_ask_pairing_code_0", R.layout.fragment_ask_pairing_code);
            sKeys.put("layout/fragment_check_bluetooth_0", R.layout.fragment_check_bluetooth);
            sKeys.put("layout/fragment_check_location_0", R.layout.fragment_check_location);
            sKeys.put("layout/fragment_check_wifi_0", R.layout.fragment_check_wifi);
            sKeys.put("layout/fragment_choose_name_0", R.layout.fragment_choose_name);
            sKeys.put("layout/fragment_connection_error_tips_0", R.layout.fragment_connection_error_tips);
            sKeys.put("layout/fragment_connection_error_wrong_password_0", R.layout.fragment_connection_error_wrong_password);
            sKeys.put("layout/fragment_find_pairing_code_0", R.layout.fragment_find_pairing_code);
            sKeys.put("layout/fragment_hotspot_connection_error_0", R.layout.fragment_hotspot_connection_error);
            sKeys.put("layout/fragment_hotspot_connection_lost_error_0", R.layout.fragment_hotspot_connection_lost_error);
            sKeys.put("layout/fragment_pair_account_with_appliance_0", R.layout.fragment_pair_account_with_appliance);
            sKeys.put("layout/fragment_permissions_refusal_0", R.layout.fragment_permissions_refusal);
            sKeys.put("layout/fragment_product_connection_0", R.layout.fragment_product_connection);
            sKeys.put("layout/fragment_select_wifi_0", R.layout.fragment_select_wifi);
            sKeys.put("layout/fragment_select_wifi_list_0", R.layout.fragment_select_wifi_list);
            sKeys.put("layout/fragment_check_connectivity_0", R.layout.fragment_check_connectivity);
            sKeys.put("layout/fragment_hotspot_connection_0", R.layout.fragment_hotspot_connection);
        }
    }

    /**
     * Names the two variable ids known to this mapper, 0 and 1, for convertBrIdToString.
     */
    public static class InnerBrLookup {
        static final SparseArray<java.lang.String> sKeys = new SparseArray<java.lang.String>(2);

        static {
            // Id 0 is reserved for "_all", apart from the module's single named variable at 1.
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }

    }
}
