/*
 * Exposes SDK creation from this factory as an RxJava Single, run on each subscription.
 */
package com.zensavo.dralalor.extension

import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import io.reactivex.Single

internal fun BranerexSDKFactory.createSdkSingle() = Single.create(BranerexSdkSingleSource(this, 0))
