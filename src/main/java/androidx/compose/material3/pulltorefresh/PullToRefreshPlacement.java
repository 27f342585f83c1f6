/*
 * Places the measured child at the top-left of its layout with a layer block built from the corner
 * radius, stroke width and shape carried over from the measure step. A new ShapeLayerBlock is
 * built on each placement pass from the values this lambda holds.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PullToRefreshPlacement implements Function1 {
    public final Placeable placeable;
    public final float cornerRadius;
    public final float strokeWidth;
    public final RoundedCornerShape shape;

    public PullToRefreshPlacement(Placeable placeable, float cornerRadius, float strokeWidth, RoundedCornerShape shape) {
        this.placeable = placeable;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scopeObj;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        float strokeWidth = this.strokeWidth;
        RoundedCornerShape shape = this.shape;
        float cornerRadius = this.cornerRadius;
        androidx.compose.material.internal.ShapeLayerBlock shapeDraw = new androidx.compose.material.internal.ShapeLayerBlock(cornerRadius, strokeWidth, shape);
        // Offset 0, 0 puts the child flush with the layout, and the measure step has already sized
        // that layout to the child.
        Placeable.PlacementScope.C(placementScope, placeable, 0, 0, shapeDraw, 4);
        return Unit.INSTANCE;
    }
}
