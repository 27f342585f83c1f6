package com.zensavo.modpairingiotoverwifi.extension

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

// Keeps only the first item of each one-second window
fun <T> Observable<T>.withThrottle(): Observable<T> = throttleFirst(1L, TimeUnit.SECONDS)
