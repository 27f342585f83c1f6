/*
 * Builds the Rx chains for Alexa skill unlinking, with sdf picking the step. Step 0 refreshes an
 * access token. Step 1 reads the stored refresh token, chains step 0 on it, extracts the access
 * token and hands it with the input string to KeyMatchFunction. Any other value disables the skill
 * remotely and then clears local data. Each step replaces its failures with UnlinkSkillException
 * errors through ValueConverter.
 */
package app.convert

import app.lambdas.KeyMatchFunction
import app.mapping.MappingFunction
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepositoryImpl
import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext

// Steps of the Alexa skill unlinking: token refresh (0), access token lookup (1) and the unlink call itself.
class AlexaLinkingFlow(
  val localCode: AlexaLinkingRepositoryImpl,
  val format: String,
  val sdf: Int
) : (Any) -> Any {

  override fun invoke(it: Any): Any = when(sdf) {
    0 -> SingleResumeNext(
      localCode.remoteDataSource.refreshAccessToken(format, it as String),
      MappingFunction(8, ValueConverter(4)) as Function<Throwable, SingleSource<Any>>
    )
    1 -> {
      // An empty stored refresh token makes toSingle() fail with NoSuchElementException, and that
      // error, like any other, is replaced by SkillMissingData.
      val refreshToken = SingleResumeNext(
        localCode.localDataSource.getRefreshToken().toSingle(),
        MappingFunction(4, ValueConverter(2)) as Function<Throwable, SingleSource<Any>>
      )
      val tokenResponse = SingleFlatMap(
        refreshToken,
        MappingFunction(5, AlexaLinkingFlow(localCode, format, 0)) as Function<Any, SingleSource<Any>>
      )
      // A response with a null accessToken throws SkillMissingData inside the map, which fails the
      // whole Single.
      SingleMap(SingleMap(tokenResponse, MappingFunction(7, ValueConverter(3))), MappingFunction(11, KeyMatchFunction(it as String, 8) as (Any) -> Any))
    }
    else -> {
      // The pair's first string goes before format and the second after it in disableSkill; the
      // error handler still returns an error, so local data is cleared only when the remote call
      // completes.
      val (x, y) = it as Pair<String, String>
      CompletableResumeNext(
        localCode.remoteDataSource.disableSkill(x, format, y),
        MappingFunction(1, ValueConverter(0)) as Function<Throwable, CompletableSource>
      ).andThen(localCode.localDataSource.clear())
    }
  }
}
