/*
 * RxJava Consumer adapter that forwards each accepted value to a Kotlin Function1 callback and
 * discards whatever the callback returns. The kind value is stored and switched on, but every case
 * makes the same call. Exceptions thrown by the callback propagate out of accept to the caller.
 */
package com.zensavo.architecture.mvi.viewmodel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
  /**
   * Invoked once per accepted value; a null callback makes accept throw NullPointerException.
   */
  public final Function1 callback;
  /**
   * Kept as given; it is public, so other code may read it even though it does not alter dispatch.
   */
  public final int kind;

  public FunctionConsumer(int kind, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final void accept(Object value) {
    // Every branch invokes the callback with value, so kind does not change behavior.
    // Negative or large values act exactly like 0.
    switch (this.kind) {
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
      case 8:
        this.callback.invoke(value);
        return;
      case 9:
        this.callback.invoke(value);
        return;
      case 10:
        this.callback.invoke(value);
        return;
      case 11:
        this.callback.invoke(value);
        return;
      case 12:
        this.callback.invoke(value);
        return;
      case 13:
        this.callback.invoke(value);
        return;
      case 14:
        this.callback.invoke(value);
        return;
      case 15:
        this.callback.invoke(value);
        return;
      case 16:
        this.callback.invoke(value);
        return;
      case 17:
        this.callback.invoke(value);
        return;
      case 18:
        this.callback.invoke(value);
        return;
      case 19:
        this.callback.invoke(value);
        return;
      case 20:
        this.callback.invoke(value);
        return;
      default:
        this.callback.invoke(value);
        return;
    }
  }
}
