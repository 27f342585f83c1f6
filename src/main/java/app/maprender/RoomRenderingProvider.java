/*
 * Lazily builds one map-room drawing style from the colours held by a
 * PolygonMapRoomComponentRenderingFactory, selected by renderingId. Ids 0 and 9 return a drawable
 * loaded through the factory's context. Every other id returns a new MapRoomComponentRendering
 * that combines a fill, a stroke and an optional decor. Each invoke reads the factory's fields at
 * call time, so colour changes on the factory show up in later results. Any id outside 0 to 12
 * yields the default cleaning-zone style.
 */
package app.maprender;

import com.zensavo.dralalor.extension.ContextKt;
import com.zensavo.dralalor.map.polygon.render.DecorRendering;
import com.zensavo.dralalor.map.polygon.render.FillRendering;
import com.zensavo.dralalor.map.polygon.render.MapRoomComponentRendering;
import com.zensavo.dralalor.map.polygon.render.PolygonMapRoomComponentRenderingFactory;
import com.zensavo.dralalor.map.polygon.render.StrokeRendering;
import com.zensavo.modcore.ui.extension.IntExtensionsKt;

import kotlin.jvm.functions.Function0;

public final class RoomRenderingProvider implements Function0 {
    // Selects which rendering this instance builds
    public final int renderingId;
    public final PolygonMapRoomComponentRenderingFactory factory;

    /**
     * Nothing is built here; the factory is only kept until invoke runs.
     */
    public RoomRenderingProvider(PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory, int i) {
        this.renderingId = i;
        this.factory = polygonMapRoomComponentRenderingFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The argument patterns hold across every case. Any Stroke given 4 also gets dpToPx(2),
        // and every other Stroke gets 0.0f. The last constructor argument is 12 whenever decor is
        // null and 8 whenever a decor object is passed. Keep both pairings when adding a case.
        switch (this.renderingId) {
            case 0:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory = this.factory;
                // This returns a Drawable, not a MapRoomComponentRendering, so callers must know
                // which id they asked for; id 9 does the same with the no-mop icon.
                return ContextKt.getDrawableCompat(polygonMapRoomComponentRenderingFactory.context, com.zensavo.aspitefal.R.drawable.ic_room_forbidden_cross);
            case 1:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory2 = this.factory;
                // This is the cleaning-zone style with the selected fill; it shares the border
                // colour with ids 2, 3 and the default, but uses the 4 with dpToPx(2) stroke
                // arguments.
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory2.cleaningZoneSelectedColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory2.cleaningZoneBorderColor, 4, IntExtensionsKt.dpToPx(2)), null, 12);
            case 2:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory3 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory3.cleaningZoneTargetedColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory3.cleaningZoneBorderColor, 2, 0.0f), null, 12);
            case 3:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory4 = this.factory;
                // This uses FillAndStroke with the transparent colour, unlike ids 1, 2 and the
                // default, which use Fill.
                return new MapRoomComponentRendering(new FillRendering.FillAndStroke(polygonMapRoomComponentRenderingFactory4.transparentColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory4.cleaningZoneBorderColor, 2, 0.0f), null, 12);
            case 4:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory5 = this.factory;
                // The no-go zones are the only cases with a decor. Ids 4 and 5 hatch in the border
                // colour, while id 6 passes NoDecor.INSTANCE rather than null and so still takes
                // the trailing 8.
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory5.noGoZoneDefaultColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory5.noGoZoneBorderColor, 6, 0.0f), new DecorRendering.Hatching(polygonMapRoomComponentRenderingFactory5.noGoZoneBorderColor), 8);
            case 5:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory6 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory6.noGoZoneSelectedColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory6.noGoZoneBorderColor, 4, IntExtensionsKt.dpToPx(2)), new DecorRendering.Hatching(polygonMapRoomComponentRenderingFactory6.noGoZoneBorderColor), 8);
            case 6:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory7 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory7.noGoZoneDefaultColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory7.noGoZoneBorderColor, 6, 0.0f), DecorRendering.NoDecor.INSTANCE, 8);
            case 7:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory8 = this.factory;
                // The no-mop zones stroke with noMopZoneBorderColorAlt for both the default id 7
                // and the selected id 8.
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory8.noMopZoneDefaultColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory8.noMopZoneBorderColorAlt, 6, 0.0f), null, 12);
            case 8:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory9 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory9.noMopZoneSelectedColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory9.noMopZoneBorderColorAlt, 4, IntExtensionsKt.dpToPx(2)), null, 12);
            case 9:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory10 = this.factory;
                return ContextKt.getDrawableCompat(polygonMapRoomComponentRenderingFactory10.context, com.zensavo.aspitefal.R.drawable.ic_room_no_mop);
            case 10:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory11 = this.factory;
                // Room ids 10 to 12 all use FillAndStroke with borderOutColor. They differ in fill
                // colour and, for the selected id 11, in the stroke arguments.
                return new MapRoomComponentRendering(new FillRendering.FillAndStroke(polygonMapRoomComponentRenderingFactory11.defaultRoomColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory11.borderOutColor, 6, 0.0f), null, 12);
            case 11:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory12 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.FillAndStroke(polygonMapRoomComponentRenderingFactory12.selectedRoomColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory12.borderOutColor, 4, IntExtensionsKt.dpToPx(2)), null, 12);
            case 12:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory13 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.FillAndStroke(polygonMapRoomComponentRenderingFactory13.disabledRoomColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory13.borderOutColor, 6, 0.0f), null, 12);
            // This default and id 2 differ only in fill colour: cleaningZoneDefaultColor here
            // versus cleaningZoneTargetedColor there.
            default:
                PolygonMapRoomComponentRenderingFactory polygonMapRoomComponentRenderingFactory14 = this.factory;
                return new MapRoomComponentRendering(new FillRendering.Fill(polygonMapRoomComponentRenderingFactory14.cleaningZoneDefaultColor), new StrokeRendering.Stroke(polygonMapRoomComponentRenderingFactory14.cleaningZoneBorderColor, 2, 0.0f), null, 12);
        }
    }
}
