/*
 * Resumes RemoteCleaningConfigurationViewModel.shouldEnablePropertyBlock after a suspension: it
 * keeps the value passed to invokeSuspend and a flagged label, then calls the function again with
 * itself as the continuation.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RemoteCleaningConfigurationShouldEnablePropertyBlockContinuation(
  private val viewModel: RemoteCleaningConfigurationViewModel,
  completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit marks this call as a resumption, while the lower bits keep the saved
    // step.
    this.label = label or Integer.MIN_VALUE
    // Re-enters the suspend function with this continuation as its explicit last argument
    @Suppress("UNCHECKED_CAST")
    val block = RemoteCleaningConfigurationViewModel::shouldEnablePropertyBlock
      as (RemoteCleaningConfigurationViewModel, Any?, Continuation<Any?>) -> Any?
    return block(viewModel, null, this)
  }
}
