/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so Rx subscriptions on the product-connection
 * screen can deliver each emitted value to the callback.
 */
package com.zensavo.modpairingiotoverwifi.ui.productconnection;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ProductConnectionDispatchConsumer implements Consumer {
   public final int lambdaId;
   public final Function1 callback;

   public ProductConnectionDispatchConsumer(int lambdaId, Function1 callback) {
      this.lambdaId = lambdaId;
      this.callback = callback;
   }

   @Override
   public final void accept(Object value) {
      // All nine branches, ids 0 to 7 and the default, make the same call, so any lambdaId
      // forwards the value unchanged; an exception thrown by the callback propagates out of
      // accept.
      switch(this.lambdaId) {
      case 0:
         this.callback.invoke(value);
         return;
      case 1:
         this.callback.invoke(value);
         return;
      case 2:
         this.callback.invoke(value);
         return;
      case 3:
         this.callback.invoke(value);
         return;
      case 4:
         this.callback.invoke(value);
         return;
      case 5:
         this.callback.invoke(value);
         return;
      case 6:
         this.callback.invoke(value);
         return;
      case 7:
         this.callback.invoke(value);
         return;
      default:
         this.callback.invoke(value);
      }
   }
}
