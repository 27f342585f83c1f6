package app.mapping

import app.lambdas.TaskCallable
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.LocalizedDependencyLoader
import io.reactivex.CompletableSource
import io.reactivex.internal.operators.completable.CompletableDefer
import java.util.concurrent.Callable

// Case 0 defers the locale loading task and then emits LOCALE_READY; otherwise it forwards the load state.
class ConfigurationLoadFunction(
  val loader: LocalizedDependencyLoader,
  val sample: Int,
) : (Any) -> Any {
  /**
   * For case 0 the input is ignored; for any other case it must be a LoadState and the result is
   * Unit.
   */
  override fun invoke(p0: Any): Any = when (sample) {
    0 -> CompletableDefer(TaskCallable(loader, 4) as Callable<out CompletableSource>).toSingleDefault(AbsLoaderService.LoadState.LOCALE_READY)
    else -> {
      loader.updateLoadState(p0 as AbsLoaderService.LoadState)
      Unit
    }
  }
}
