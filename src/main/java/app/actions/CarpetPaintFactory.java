/*
 * Builds one of two map Paint objects on each invoke, picking the variant by the classId fixed at
 * construction. Id 0 gives a square-capped fill paint in the room default theme colour; any other
 * id gives a stroke paint in the outer border colour. Colours are read from the carpet component's
 * context theme on every call, and every call returns a new Paint.
 */
package app.actions;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.zensavo.dralalor.map.polygon.component.CarpetComponent;
import com.zensavo.aspitefal.R;
import com.zensavo.modchartev2.CharteUtils;

import kotlin.jvm.functions.Function0;

public final class CarpetPaintFactory implements Function0 {

  public final int classId;
  public final CarpetComponent carpet;

  public CarpetPaintFactory(CarpetComponent carpetComponent, int classId) {
    this.classId = classId;
    this.carpet = carpetComponent;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        Paint paint = new Paint(1);
        paint.setColor(CharteUtils.resolveThemeAttrData(this.carpet.getContext(), R.attr.sf_map_room_default_color));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(10.0f);
        return paint;
      default:
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(CharteUtils.resolveThemeAttrData(this.carpet.getContext(), R.attr.sf_map_border_out_color));
        // SRC_IN keeps the border colour only where the destination already has pixels, so the
        // stroke shows only over content drawn beneath it.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint2;
    }
  }
}
