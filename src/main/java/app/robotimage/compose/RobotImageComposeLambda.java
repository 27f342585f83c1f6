/*
 * Captures the arguments of a RobotImage composable call so that it can be invoked later with a
 * Composer. Each invoke re-runs RobotImage with the same modifier, padding, sprite size factor and
 * view model.
 */
package app.robotimage.compose;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zensavo.dralalor.home.robotimage.RobotImageViewModel;
import com.zensavo.dralalor.home.robotimage.composable.RobotImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RobotImageComposeLambda implements Function2 {
    /**
     * Change flags from the captured call; invoke sets bit 0 before passing them through
     * updateChangedFlags, so 6 becomes 7 and 0 becomes 1.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ PaddingValues $paddingValues;
    public final /* synthetic */ long $spriteSrcSizeFactor;
    public final /* synthetic */ RobotImageViewModel $viewModel;

    public RobotImageComposeLambda(Modifier $modifier, PaddingValues $paddingValues, long $spriteSrcSizeFactor, RobotImageViewModel $viewModel, int $changed) {
        this.$modifier = $modifier;
        this.$paddingValues = $paddingValues;
        this.$spriteSrcSizeFactor = $spriteSrcSizeFactor;
        this.$viewModel = $viewModel;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is only unboxed and otherwise ignored, so a null there throws
        // NullPointerException; the Composer is the only value taken from the caller.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.$modifier;
        PaddingValues paddingValues = this.$paddingValues;
        long spriteSrcSizeFactor = this.$spriteSrcSizeFactor;
        RobotImageViewModel robotImageViewModel = this.$viewModel;
        RobotImageKt.RobotImage(modifier, paddingValues, spriteSrcSizeFactor, robotImageViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
