/*
 * Contract that can be called like a function, taking no arguments and answering with a Boolean.
 */
package com.zensavo.dralalor.utils.usecase

interface IsTalkbackEnabledUseCase {
    operator fun invoke(): Boolean
}
