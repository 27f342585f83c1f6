/*
 * Dagger module with no members; the network factories each hold an instance of it.
 */
package com.zensavo.modiot.internal.di

import dagger.Module

@Module
class NetworkModule
