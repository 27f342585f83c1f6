/*
 * Implements a one-argument function whose work depends on kind. Values 0 to 5 each cast the
 * argument to a different type and combine it with the two stored strings, and any other value
 * validates a signed token against a list of public keys. The argument must match the type its
 * kind expects, otherwise the cast throws ClassCastException. Kinds 2 to 4 return Unit, and the
 * rest return what the called method or the validation returns.
 */
package functions

import android.util.Base64
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import cc.branerex.robartsdk2.retrofit.client.IotManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRetrofitInterface
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenRequestBody
import com.zensavo.modiotseb.pairing.ble.deviceapi.BleWifiAppliance
import com.zensavo.modiotseb.pairing.ble.deviceapi.BleWifiApplianceImpl
import com.zensavo.moduser.api.user.jwt.GsonBase64Helper
import com.zensavo.moduser.api.user.jwt.JwtTokenValidator
import com.zensavo.moduser.api.user.jwt.model.JwtHeader
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcPublicKey
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty
import java.nio.charset.StandardCharsets
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import timber.log.Timber

/**
 * Single-argument function over two stored strings; [kind] selects the behaviour.
 */
class StringPairFunction(
    @JvmField val first: String,
    @JvmField val second: String,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // valid is set only by a completed signature verification, so every early exit from the
        // check below leaves it false.
        var valid = false
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> {
                val alexaLinkingRetrofitInterface = p1 as AlexaLinkingRetrofitInterface
                // first is passed as the first argument and second goes into the request body, and
                // the call's result is returned unchanged.
                return alexaLinkingRetrofitInterface.getAccessToken(first, AlexaGetAccessTokenRequestBody(second))
            }

            1 -> {
                val iotManager = p1 as IotManager
                return iotManager.send(first, second)
            }

            2 -> {
                val error = p1 as Throwable
                Timber.a.e(
                    "DralalorStepByStepPairingErrorInterface # Error while checking if error step by step data exists for errorCode=" +
                        first + ", applianceId=" + second + " # " + error
                )
                return Unit
            }

            3 -> {
                // Unlike kind 2, the argument may be null here.
                val error = p1 as Throwable?
                Timber.a.d(
                    "SEND FCM TOKEN # an error occurred for Acme appliance with functionalId " + first +
                        " and thingType " + second, error
                )
                return Unit
            }

            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.y, first)
                SemanticsPropertiesKt.e(receiver, second)
                return Unit
            }

            5 -> {
                val bleAppliance = p1 as BleWifiAppliance
                // The argument must be the BleWifiApplianceImpl implementation, not just any
                // BleWifiAppliance.
                return (bleAppliance as BleWifiApplianceImpl).setupWifi(first, second)
            }

            else -> {
                // Validates the signature of the OpenID token against the public key with the matching key id
                @Suppress("UNCHECKED_CAST")
                val keys = p1 as List<SfdcPublicKey>
                // The check requires first to be non-empty, while the token itself is read from
                // second. An empty first goes straight to the error result.
                if (first.length > 0) {
                    val openIdToken = second
                    // The check label lets each failed step leave the block and fall through to
                    // the valid test.
                    run check@{
                        if (openIdToken.length != 0) {
                            var dotCount = 0
                            // The token must have exactly two dots and no whitespace. For example,
                            // "a.b.c" gives dotCount 2 and passes, "a.b" gives 1 and fails, and a
                            // space anywhere ends the check at once.
                            for (c in openIdToken) {
                                if (c == '.') {
                                    dotCount++
                                } else if (Character.isWhitespace(c)) {
                                    return@check
                                }
                            }
                            if (dotCount == 2) {
                                val parts = JwtTokenValidator.splitToken(openIdToken)
                                val gson: Gson = GsonBase64Helper.gson
                                // The header is URL-safe Base64, and its JSON is parsed into
                                // JwtHeader to get the keyId used for the key lookup.
                                val headerJson = String(Base64.decode(parts[0], Base64.URL_SAFE), Charsets.UTF_8)
                                val header = gson.fromJson(headerJson, TypeToken.get(JwtHeader::class.java))
                                // When no key matches the header key id, valid stays false and
                                // the error Completable is returned.
                                val key = keys.firstOrNull { it.keyId == header.keyId } ?: return@check
                                // The signed bytes are the first two parts joined by a dot, which
                                // is the signing input of a JWS token, and the third part is the
                                // signature.
                                val signedData = (parts[0] + "." + parts[1]).toByteArray(StandardCharsets.UTF_8)
                                val signature = Base64.decode(parts[2], Base64.URL_SAFE)
                                try {
                                    // SHA256withRSA verifies an RSA signature over a SHA-256
                                    // digest of the signed bytes.
                                    val verifier = Signature.getInstance("SHA256withRSA")
                                    verifier.initVerify(JwtTokenValidator.toPublicKey(key))
                                    verifier.update(signedData)
                                    valid = verifier.verify(signature)
                                } catch (e: NoSuchAlgorithmException) {
                                    // Each of the three caught exceptions is passed to Timber.a.f
                                    // and leaves valid false.
                                    Timber.a.f(e)
                                } catch (e: InvalidKeyException) {
                                    Timber.a.f(e)
                                } catch (e: SignatureException) {
                                    Timber.a.f(e)
                                }
                            }
                        }
                    }
                    if (valid) {
                        // A valid signature yields CompletableEmpty.INSTANCE, a Completable that
                        // completes at once.
                        return CompletableEmpty.INSTANCE
                    }
                }
                // Every other outcome gets this same error: an empty first, a badly shaped token,
                // no matching key or a failed verification.
                return Completable.error(Throwable("Invalid token format!"))
            }
        }
    }
}
