/*
 * Draws the pull-to-refresh arc and its arrowhead for one frame, as a lambda applied to a
 * DrawScope. It reads the pull progress from progressProducer and turns it into a rotation, start
 * and end angles and an arrow scale. It then draws the arc with z1 and the arrowhead with
 * PullToRefreshKt.b inside a square centred on the draw area. progressState is read on every call
 * and handed to both draws, and a finally block hands the draw context back to a helper once
 * drawing ends.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.animation.core.AnimationHelpers;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope$drawContext$1;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class PullToRefreshArrowDraw implements Function1 {
    public final FloatProducer progressProducer;
    public final State progressState;
    public final long arrowColorArgb;
    public final Path arrowPath;

    public PullToRefreshArrowDraw(FloatProducer progressProducer, State progressState, long arrowColorArgb, Path arrowPath) {
        this.progressProducer = progressProducer;
        this.progressState = progressState;
        this.arrowColorArgb = arrowColorArgb;
        this.arrowPath = arrowPath;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        long arrowColor = this.arrowColorArgb;
        Path path = this.arrowPath;
        DrawScope drawScope = (DrawScope) scopeObj;
        float arcStrokeWidth = PullToRefreshKt.a;
        float progress = this.progressProducer.invoke();
        // Rotation and arc angles follow the pull progress, with an eased overshoot past 1
        float clampedProgress = Math.max(Math.min(1.0f, progress) - 0.4f, 0.0f) * 5 / 3;
        // Only pull beyond 1 counts here, capped at 2; Math.abs makes a progress below -1 count
        // the same way.
        float overshoot = RangesKt.coerceIn(Math.abs(progress) - 1.0f, 0.0f, 2.0f);
        // The term o - o²/4 grows more slowly as o rises. For progress 0.7 this gives (0.4 * 0.5 -
        // 0.25 + 0) * 0.5 = -0.025; for progress 1.5, o = 0.5 gives (0.4 - 0.25 + 0.4375) * 0.5 =
        // 0.29375.
        float rotation = (0.4f * clampedProgress + -0.25f + (overshoot - (float) Math.pow(overshoot, 2) / 4)) * 0.5f;
        float fullTurn = 360;
        float startAngle = rotation * fullTurn;
        // The arc spans 0.8 * clampedProgress of a turn, so at most 288 degrees; for progress 0.7
        // the angles are -9 and 135.
        float endAngle = (0.8f * clampedProgress + rotation) * fullTurn;
        float scale = Math.min(1.0f, clampedProgress);
        ArrowValues arrowValues = new ArrowValues(rotation, startAngle, endAngle, scale);
        float stateValue = ((Number) this.progressState.getValue()).floatValue();
        long pivot = drawScope.O1();
        CanvasDrawScope$drawContext$1 drawContext = drawScope.J1();
        // Captured before the try so the finally block can hand it to the helper.
        long previousSize = drawContext.d();
        drawContext.a().m();
        try {
            drawContext.a.d(pivot, rotation);
            float arcRadius = drawScope.I1(PullToRefreshKt.b);
            float strokeWidth = PullToRefreshKt.a;
            // Half of the stroke value is added to arcRadius; the rect below is a square with
            // sides of 2 * radius.
            float radius = drawScope.I1(strokeWidth) / 2.0f + arcRadius;
            long center = SizeKt.b(drawScope.e());
            // The centre is packed as two float bit patterns in one long, x in the high 32 bits
            // and y in the low 32, each read back with Float.intBitsToFloat.
            int centerY = (int) (center & 0xffffffffL);
            int centerX;
            Rect rect = new Rect(Float.intBitsToFloat(centerX = (int) (center >> 32)) - radius, Float.intBitsToFloat(centerY) - radius,
                    Float.intBitsToFloat(centerX) + radius, Float.intBitsToFloat(centerY) + radius);
            // The third angle argument is the sweep, endAngle - startAngle, not the end angle.
            DrawScope.z1(drawScope, arrowColor, startAngle, endAngle - startAngle, rect.e(), rect.d(), stateValue,
                    new Stroke(drawScope.I1(strokeWidth), 0.0f, 0, 0, null, 26), 768);
            // The arrowhead reuses the arc's rect, colour, state value and ArrowValues, so it
            // follows the arc's position and rotation.
            PullToRefreshKt.b(drawScope, path, rect, arrowColor, stateValue, arrowValues);
        } finally {
            // Runs even if a draw throws, so the helper always receives the draw context and the
            // size captured before drawing.
            AnimationHelpers.clearAndSetColor(drawContext, previousSize);
        }
        return Unit.INSTANCE;
    }
}
