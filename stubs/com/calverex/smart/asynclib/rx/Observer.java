// Stand-in for the SDK's async library's observer (com.calverex.smart.asynclib.rx.Observer, not published): receives
// a chain's value.
package com.calverex.smart.asynclib.rx;

public interface Observer<T> {
    void push(T value);
}
