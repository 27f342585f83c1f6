/*
 * Wraps a click callback so that it runs once and further calls are ignored until a reset task,
 * handed to the coroutine scope, clears the shared Boolean state after debounceMillis.
 */
package com.zensavo.modchartev2.compose.uikit.button;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DebouncedClickAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState clickedState;
    public final long debounceMillis;
    public final Function0 onClick;

    public DebouncedClickAction(Function0 onClick, CoroutineScope scope, MutableState clickedState, long debounceMillis) {
       this.onClick = onClick;
       this.scope = scope;
       this.clickedState = clickedState;
       this.debounceMillis = debounceMillis;
    }

   @Override
   public final Object invoke() {
      MutableState clickedState = this.clickedState;
      // The state must hold a non-null Boolean; because it is set to true before onClick is
      // called, a click that arrives while onClick is still running is already ignored.
      if(!((Boolean)clickedState.getValue()).booleanValue()) {
         clickedState.setValue(Boolean.TRUE);
         this.onClick.invoke();
         // Clears the clicked flag again once the debounce delay has elapsed
         IconButtonWithDebounceKt$IconButtonWithDebounce$1$1$1 resetClickedState = new IconButtonWithDebounceKt$IconButtonWithDebounce$1$1$1(debounceMillis,
               clickedState, null);
         BuildersKt.c(scope, null, null, resetClickedState, 3);
      }

      return Unit.INSTANCE;
   }
}
