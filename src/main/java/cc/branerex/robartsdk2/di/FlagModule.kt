/*
 * Declares a Dagger module that contributes no bindings, and an empty companion object.
 */
package cc.branerex.robartsdk2.di

import dagger.Module

@Module
class FlagModule {
    companion object
}
