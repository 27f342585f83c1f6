package com.zensavo.modcore.ui.extension

import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Compared by reference to detect that no error handler was passed.
 */
private val noOpErrorAction = { _: Throwable -> }
private val noOpNextAction = { _: Any? -> }
private val noOpCompleteAction = { }

fun CompletableSubscribeProxy.subscribeCompletable(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onComplete: () -> Unit
): Disposable {

	// Without an error handler the one-argument subscribe is used, so errors go to the global
	// RxJava handler.
	return if (onError == noOpErrorAction) {
		this.subscribe(Action {
			onComplete()
		})
	} else {
		this.subscribe(Action {
			onComplete()
		}, Consumer<Throwable> {
			onError(it)
		})
	}
}

fun <T> SingleSubscribeProxy<T>.subscribeSingle(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onSuccess: (s: T) -> Unit
): Disposable {

	return if (onError == noOpErrorAction) {
		this.subscribe(Consumer<T> {
			onSuccess(it)
		})
	} else {
		this.subscribe(Consumer<T> {
			onSuccess(it)
		}, Consumer<Throwable> {
			onError(it)
		})
	}

}

fun <T> ObservableSubscribeProxy<T>.subscribeObservable(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onNext: (s: T) -> Unit = noOpNextAction
): Unit {

	// Returns Unit, so the subscription cannot be disposed by the caller; only AutoDispose ends
	// it.
	if (onError == noOpErrorAction) {
		this.subscribe(
			Consumer<T> {
				onNext(it)
			}
		)
	} else {
		this.subscribe(
			Consumer<T> {
				onNext(it)
			},
			Consumer<Throwable> {
				onError(it)
			},
			Action { }
		)
	}

}

fun <T> SingleSubscribeProxy<T>.subscribeBy(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onSuccess: (s: T) -> Unit
): Disposable = subscribeSingle(onError, onSuccess)

fun <T> ObservableSubscribeProxy<T>.subscribeBy(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onNext: (s: T) -> Unit = noOpNextAction
): Unit = subscribeObservable(onError, onNext)

fun CompletableSubscribeProxy.subscribeBy(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onComplete: () -> Unit = noOpCompleteAction
): Disposable = subscribeCompletable(onError, onComplete)

fun <T> MaybeSubscribeProxy<T>.subscribeMaybe(
	onError: (t: Throwable) -> Unit = noOpErrorAction,
	onSuccess: (s: T) -> Unit
): Disposable {
	return if (onError == noOpErrorAction) {
		this.subscribe(Consumer<T> {
			onSuccess(it)
		})
	} else {
		this.subscribe(Consumer<T> {
			onSuccess(it)
		}, Consumer<Throwable> {
			onError(it)
		})
	}
}
