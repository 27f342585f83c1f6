/*
 * Measures the box's single child with the incoming constraints and reports a layout exactly as
 * large as that child. Placement is left to a PullToRefreshPlacement built from this block's
 * corner radius, stroke width and shape, so all three reach the drawing step unchanged.
 */
package androidx.compose.material3.pulltorefresh;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class PullToRefreshBoxMeasure implements Function3 {
    public final float cornerRadius;
    public final float strokeWidth;
    public final RoundedCornerShape shape;

    public PullToRefreshBoxMeasure(float cornerRadius, float strokeWidth, RoundedCornerShape shape) {
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object scopeObj, Object measurableObj, Object constraintsObj) {
        MeasureScope measureScope = (MeasureScope) scopeObj;
        Measurable measurable = (Measurable) measurableObj;
        Constraints constraints = (Constraints) constraintsObj;
        PullToRefreshDefaults pullToRefreshDefaults = PullToRefreshDefaults.INSTANCE;
        Placeable placeable = measurable.M(constraints.a);
        // The layout takes its size from the placeable's own d and e fields and adds nothing
        // around the child.
        return MeasureScope.H1(measureScope, placeable.d, placeable.e, new PullToRefreshPlacement(placeable, this.cornerRadius, this.strokeWidth, this.shape));
    }
}
