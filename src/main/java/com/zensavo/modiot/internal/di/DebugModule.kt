/*
 * Dagger module declared here with no members or provider methods.
 */
package com.zensavo.modiot.internal.di

import dagger.Module

@Module
internal class DebugModule
