/*
 * Navigates from the Wi-Fi selection fragment to the Wi-Fi list fragment, passing the list title
 * as a string resource id under the "title" key. With lambdaId 0 it takes a Boolean and navigates
 * only on true, after acknowledging the request on the view model; any other id navigates on every
 * call whatever the value.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi;

import androidx.navigation.fragment.FragmentKt;

import com.zensavo.aspitefal.R;
import com.zensavo.modpairingiotcore.extension.BundleExtensionKt;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectWifiNavigationAction implements Function1 {
   public final int lambdaId;
   public final SelectWifiFragment fragment;

   public SelectWifiNavigationAction(SelectWifiFragment fragment, int lambdaId) {
      this.lambdaId = lambdaId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.lambdaId) {
      case 0:
         // A false value returns Unit with no acknowledgement and no navigation.
         if ((Boolean)value) {
            SelectWifiFragment fragment = this.fragment;
            fragment.getViewModel().onGoToListConsumed();
            FragmentKt.findNavController(fragment)
                  .navigate(R.id.action_selectWifiFragment_to_selectWifiListFragment,
                  BundleExtensionKt.toBundle(TuplesKt.to("title", R.string.pairingiot_wifilist_title)),
                  null, null);
         }

         return Unit.INSTANCE;
      default:
         FragmentKt.findNavController(this.fragment)
               .navigate(R.id.action_selectWifiFragment_to_selectWifiListFragment,
               BundleExtensionKt.toBundle(TuplesKt.to("title", R.string.pairingiot_wifilist_title)),
               null, null);
         return Unit.INSTANCE;
      }
   }
}
