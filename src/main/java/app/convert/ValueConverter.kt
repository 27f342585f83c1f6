/*
 * Performs one small conversion chosen by callback. The Alexa linking cases return pre-built Rx
 * error sources or pull values out of responses. The Wi-Fi cases turn a lost SSID lookup into a
 * hotspot error, or read the SSID only once association has completed. Most of the rest convert
 * Compose geometry and unit types to and from animation vectors. Each case casts p1 to its own
 * expected type, so a mismatched input throws ClassCastException. Cases 0, 1, 2, 4 and 8 ignore
 * p1, and any callback above 28 returns true.
 */
package app.convert

import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.ActivateSkillException
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.UnlinkSkillException
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.shared.AlexaLinkParameters
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.overwifi.model.stripQuotes
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeEmpty

// Stateless conversions selected by [callback]: Alexa linking errors, Wi-Fi SSID lookup and animation vector converters.
class ValueConverter(val callback: Int) : (Any) -> Any {

  override fun invoke(p1: Any): Any = when(callback) {
    0 -> Completable.error(UnlinkSkillException.SkillFailed.instance)
    1 -> Single.error<Any>(ActivateSkillException.SkillFailedException.instance)
    2 -> Single.error<Any>(UnlinkSkillException.SkillMissingData.instance)
    // Returns the access token string, throwing SkillMissingData when the body has none; inside an
    // Rx map, that throw becomes the stream's error.
    3 -> (p1 as AlexaGetAccessTokenResponseBody).accessToken ?: throw UnlinkSkillException.SkillMissingData.instance
    4 -> Single.error<Any>(UnlinkSkillException.SkillFailed.instance)
    5 -> {
      val (a, b) = p1 as Pair<String?, String?>
      // The !! operators throw NullPointerException if either element of the pair is null.
      AlexaLinkParameters(a!!, b!!)
    }
    6 -> (p1 as Throwable).let {
      // NoSuchElementException, which RxJava emits when an empty Maybe is converted to a Single,
      // is the only error replaced with HotspotConnectionLost; any other error passes through
      // unchanged.
      if (it is NoSuchElementException) {
        Single.error<Any>(ApplianceConnectionException.HotspotConnectionLost("Fail to retrieve the current connected Wi-Fi network SSID."))
      } else {
        Single.error<Any>(it)
      }
    }
    7 -> {
      val wifiInfo = p1 as WifiInfo

      // Emits the SSID with its quotes stripped only when the supplicant state is COMPLETED; any
      // other state gives an empty Maybe.
      wifiInfo.takeIf { it.supplicantState == SupplicantState.COMPLETED }?.let { Maybe.just(it.ssid.stripQuotes()) } ?: MaybeEmpty.INSTANCE
    }

    8 -> Unit
    9 -> {
      val state = p1 as SeekableTransitionState<*>
      (TransitionKt.b.value as SnapshotStateObserver).e(state, TransitionKt.a, null)
      Unit
    }
    10 -> {
      (p1 as Function0<*>).invoke()
      Unit
    }
    11 -> AnimationVector1D(p1 as Float)
    12 -> AnimationVector1D((p1 as Int).toFloat())
    // toInt() truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
    13 -> (p1 as AnimationVector1D).value.toInt()
    14 -> AnimationVector1D((p1 as Dp).value)
    15 -> Dp((p1 as AnimationVector1D).value)

    16 -> (p1 as DpOffset).let { AnimationVector2D(it.x.value, it.y.value) }
    17 -> (p1 as AnimationVector2D).let { DpOffset(it.v1.dp, it.v2.dp) }

    18 -> (p1 as Size).let { AnimationVector2D(it.width, it.height) }
    19 -> (p1 as AnimationVector2D).let { Size(it.v1, it.v2) }

    20 -> (p1 as Offset).let { AnimationVector2D(it.x, it.y) }
    21 -> (p1 as AnimationVector2D).let { Offset(it.v1, it.v2) }

    22 -> (p1 as IntOffset).let { AnimationVector2D(it.x.toFloat(), it.y.toFloat()) }
    // Math.round rounds halves upward, so 1.5f becomes 2 and -1.5f becomes -1.
    23 -> (p1 as AnimationVector2D).let { IntOffset(Math.round(it.v1), Math.round(it.v2)) }

    24 -> (p1 as IntSize).let { AnimationVector2D(it.width.toFloat(), it.height.toFloat()) }
    // Negative components are clamped to 0, so the result is never a negative size: -3.4f becomes
    // 0, while 3.6f becomes 4.
    25 -> (p1 as AnimationVector2D).let { IntSize(Math.round(it.v1).coerceAtLeast(0), Math.round(it.v2).coerceAtLeast(0)) }

    // The edges map in the order left, top, right, bottom to v1 through v4, the same order that
    // case 27 reads back.
    26 -> (p1 as Rect).let { AnimationVector4D(it.left, it.top, it.right, it.bottom) }
    27 -> (p1 as AnimationVector4D).let { Rect(it.v1, it.v2, it.v3, it.v4) }

    28 -> (p1 as AnimationVector1D).value
    else -> true
  }
}
