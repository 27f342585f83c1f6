/*
 * Handles results and errors of the IoT requests made by BranerexIotActionsReceiver, with
 * callbackId choosing the request and the outcome. Errors are logged, then reported as false for
 * REQUEST_STSK and REGISTER_DEVICE and as null for CHECK_PAIRED_STATUS and INIT_PAIRING. Successes
 * report the response. Id 6 does not report anything; it maps an IotManager to its pairing status
 * call.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import android.content.Intent
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.response.PairingStatus
import com.zensavo.dralalor.beans.dcp.StskResponse
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.utils.BranerexMapper
import timber.log.Timber

// Callbacks of the IoT requests, selected by callbackId
class IotCallbacks(val receiver: BranerexIotActionsReceiver, val callbackId: Int) : Function1<Any, Any> {
  override fun invoke(argument: Any): Any {
    when(callbackId) {
      0-> {
        val throwable: Throwable = argument as Throwable
        Timber.e(throwable)
        this.receiver.sendResult(false, IotDictionnary.Results.REQUEST_STSK.key)
        return Unit
      }
      1-> {
        val stskResponse: StskResponse = argument as StskResponse
        val intent: Intent = Intent(IotDictionnary.Results.REQUEST_STSK.key)
        // The stsk value travels as an intent extra and is published with a true flag, rather than
        // through sendResult.
        intent.putExtra(IotDictionnary.Arguments.STSK.key, stskResponse.stsk)
        this.receiver.publishResults(intent, IotDictionnary.Results.REQUEST_STSK.key, true)
        return Unit
      }
      2-> {
        val throwable: Throwable = argument as Throwable
        Timber.e(throwable)
        this.receiver.sendResult(false, IotDictionnary.Results.REGISTER_DEVICE.key)
        return Unit
      }
      3-> {
        val registerResponse: Boolean = argument as Boolean
        // The Boolean from the register call is reported as the result.
        this.receiver.sendResult(registerResponse, IotDictionnary.Results.REGISTER_DEVICE.key)
        return Unit
      }
      4-> {
        val throwable: Throwable = argument as Throwable
        Timber.e(throwable)
        this.receiver.sendResult(null, IotDictionnary.Results.CHECK_PAIRED_STATUS.key)
        return Unit
      }
      5-> {
        val status: PairingStatus = argument as PairingStatus
        // The SDK PairingStatus is converted by BranerexMapper before it is sent.
        this.receiver.sendResult(BranerexMapper.mapPairingStatus(status), IotDictionnary.Results.CHECK_PAIRED_STATUS.key)
        return Unit
      }
      6-> {
        val branerexIotManager: IotManager = argument as IotManager
        // The username is read from the receiver when this runs, not when the callback is built.
        // The call's result is returned rather than reported.
        return branerexIotManager.getPairingStatus(this.receiver.searchUsername)
      }
      7-> {
        val throwable: Throwable = argument as Throwable
        Timber.e(throwable)
        this.receiver.sendResult(null, IotDictionnary.Results.INIT_PAIRING.key)
        return Unit
      }
      else-> {
        // Any callbackId not matched above, such as 8, lands here and reports under INIT_PAIRING.
        val status: PairingStatus = argument as PairingStatus
        this.receiver.sendResult(BranerexMapper.mapPairingStatus(status), IotDictionnary.Results.INIT_PAIRING.key)
        return Unit
      }
    }
  }
}
