/*
 * Dagger module with no members; AwsModule_ProvideCredentialsFactory holds an instance of it.
 */
package com.zensavo.modiot.internal.di

import dagger.Module

@Module
class AwsModule
