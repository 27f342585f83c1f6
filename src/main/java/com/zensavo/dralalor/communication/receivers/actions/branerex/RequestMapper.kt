package com.zensavo.dralalor.communication.receivers.actions.branerex

/**
 * A robot request's result mapper, handed to [BranerexResultConsumer] for its modes 1 and above.
 */
interface RequestMapper : Function1<Any?, Any?>
