/*
 * Supplies objects for dependency wiring from one invoke that switches on the classId given at
 * construction. The results are Realm configurations for the notification-center, configuration
 * and activity-log stores, a SRC_ATOP fill paint, an image format checker, and Compose state and
 * default values. Many ids instead return the result of ParametersHolderKt.a on the "IOT_PAIRING"
 * string. Nothing is kept between calls. Ids 22, 24 and 27 return null, and ids above 28 throw.
 */
package app.di.providers;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import androidx.compose.ui.unit.IntOffset;

import app.convert.ValueConverter;

import com.facebook.imageformat.ImageFormatChecker;
import com.zensavo.dralalor.components.realmmodule.ActivityLogsRealmModule;
import com.zensavo.dralalor.components.realmmodule.NotificationCenterRealmModule;
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterRealmMigration;
import com.zensavo.modconfiguration.api.repository.local.ConfigurationRealmModule;
import com.zensavo.modpairingiotcore.ui.PairingIotActivity;

import io.realm.RealmConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class DependencyProvider implements Function0 {

  public final int classId;

  public DependencyProvider(int i) {
    this.classId = i;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.classId) {
      case 0:
        return new ImageFormatChecker();
      case 1:
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        // SRC_ATOP paints the fill only over pixels already present in the destination and keeps
        // the destination's alpha, so the fill tints existing content and adds no new area.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        return paint;
      case 2:
        // Each of the three Realm builders gets its own .realm name and its own module instance,
        // so the stores stay in separate files.
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.d("notificationcenter.realm");
        builder.e(2L);
        builder.c(new NotificationCenterRealmModule());
        // Only this configuration is given a migration instance; the configuration and
        // activity-log builders below get none.
        builder.e = new NotificationCenterRealmMigration();
        return builder.b();
      case 3:
        int iotPairingDependencies = PairingIotActivity.koinDependencies;
        return ParametersHolderKt.a("IOT_PAIRING");
      case 4:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 5:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 6:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 7:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 8:
        // Id 8 returns the shared Unit singleton, a result that carries no value.
        return Unit.INSTANCE;
      case 9:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 10:
        RealmConfiguration.Builder builder2 = new RealmConfiguration.Builder();
        builder2.d("mod.configuration.realm");
        builder2.e(7L);
        builder2.c(new ConfigurationRealmModule());
        builder2.f_2 = true;
        return builder2.b();
      case 11:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 12:
        RealmConfiguration.Builder builder3 = new RealmConfiguration.Builder();
        builder3.d("activity_logs.realm");
        builder3.c(new ActivityLogsRealmModule());
        builder3.f_2 = true;
        builder3.m = true;
        builder3.e(3L);
        return builder3.b();
      case 13:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 14:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 15:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 16:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 17:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 18:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 19:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 20:
        return ParametersHolderKt.a("IOT_PAIRING");
      case 21:
        ValueConverter valueConverter = TransitionKt.a;
        // The observer wraps a new ValueConverter built with 10, and f() is called before the
        // observer is returned.
        SnapshotStateObserver snapshotStateObserver = new SnapshotStateObserver(new ValueConverter(10));
        snapshotStateObserver.f();
        return snapshotStateObserver;
      case 22:
        // Ids 22, 24 and 27 all return null, so callers of those ids must handle a null result.
        return null;
      case 23:
        // Both one-element arrays hold 0, so the grid state starts at the first item with no
        // scroll offset.
        return new LazyStaggeredGridState(new int[]{0}, new int[]{0});
      case 24:
        StaticProvidableCompositionLocal textLocal = BasicText_androidKt.a;
        return null;
      case 25:
        // IntOffset packs x and y into one long, so 0L is the offset (0, 0); ids 25 and 26 each
        // return this origin.
        return new IntOffset(0L);
      case 26:
        return new IntOffset(0L);
      case 27:
        DynamicProvidableCompositionLocal menuProviderLocal = TextContextMenuProviderKt.a;
        return null;
      case 28:
        int popupValue = ExposedDropdownMenuPopup_androidKt.a;
        // Id 28 returns a fixed tag string rather than a constructed object.
        return "DEFAULT_TEST_TAG";
      default:
        // Any id outside 0 to 28 reaches this branch. Here throw null raises a
        // NullPointerException, so the branch never returns a value.
        float indicatorValue = PullRefreshIndicatorKt.a;
        throw null;
    }
  }
}
