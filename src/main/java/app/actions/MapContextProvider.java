/*
 * Returns an object that needs a Context, chosen by the classId given at construction. The options
 * are stroke paints for the vacuumed and mopped trails, a shared preferences handle, a value built
 * from the sync base URL string, or one of two session data-store files. Each invoke rebuilds its
 * result from the stored context and reads theme colours and dimensions again. Ids that match no
 * case fall to the default branch.
 */
package app.actions;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.datastore.DataStoreFile;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.zensavo.aspitefal.R;
import com.zensavo.modchartev2.CharteUtils;

import java.io.File;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class MapContextProvider implements Function0 {

  public final int classId;
  public final Context context;

  public MapContextProvider(Context context, int i) {
    this.classId = i;
    this.context = context;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        // getDimension returns pixels already scaled for the screen density, so the width follows
        // the device density.
        paint.setStrokeWidth(this.context.getResources().getDimension(R.dimen.map_route_cleaning_path_size));
        paint.setAntiAlias(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(CharteUtils.resolveThemeAttrData(this.context, R.attr.sf_map_vacuumed_area_color));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
      case 1:
        Paint paint2 = new Paint(1);
        paint2.setStyle(Paint.Style.STROKE);
        // The extra 2 is added to the dimension's pixel value, so a 10px dimension gives a 12px
        // mopped stroke.
        paint2.setStrokeWidth(this.context.getResources().getDimension(R.dimen.map_trail_circle_cleaning_path_size) + 2.0f);
        paint2.setAntiAlias(true);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setColor(CharteUtils.resolveThemeAttrData(this.context, R.attr.sf_map_mopped_area_color));
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint2;
      case 2:
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        return this.context.getSharedPreferences("LegalSelectionPrefs", 0);
      case 3:
        Context context = this.context;
        // The base URL string is wrapped in a one-element list before it is handed on.
        return ParametersHolderKt.a(CollectionsKt.listOf(context.getString(R.string.iotPlatformSyncBaseUrl)));
      case 4:
        File configsFile = DataStoreFile.a(this.context, "firebaseSessions/sessionConfigsDataStore.data");
        FirebaseSessionsComponent.MainModule.Companion.b(configsFile);
        return configsFile;
      // Case 4 and this branch run the same two steps and differ only in the file name. Every id
      // other than 0 to 4 therefore gets the session data file, not the configs file.
      default:
        File sessionFile = DataStoreFile.a(this.context, "firebaseSessions/sessionDataStore.data");
        FirebaseSessionsComponent.MainModule.Companion.b(sessionFile);
        return sessionFile;
    }
  }
}
