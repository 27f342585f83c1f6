/*
 * Contract that can be called like a function, taking no arguments and returning one String.
 */
package com.zensavo.dralalor.utils.usecase

interface GetRobotNameUseCase {
    operator fun invoke(): String
}
