/*
 * Static, stateless helpers that call class-typed or flag-object Android APIs. Intent extras are
 * read as typed parcelables of the local settings beans. Package info is fetched with signing
 * certificates, and boring text layouts are measured and built. Back callbacks are registered and
 * an OverriddenResource is read from a Parcel. Calls can come in any order, but
 * signingCertificatesFlags supplies the flags argument that getFacebookLitePackageInfo expects.
 */
package app.compat;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.zensavo.dralalor.beans.LocalCarpetSettings;
import com.zensavo.dralalor.beans.LocalMopDryingDuration;
import com.zensavo.dralalor.beans.LocalMopWashFrequency;
import com.zensavo.modpairingiotcore.pairingresources.model.OverriddenResource;

import java.util.ArrayList;

public abstract class ApiCompat {

    /**
     * The class-typed overload returns the extra only as a LocalCarpetSettings; the result is
     * widened to Object, so callers must cast it back.
     */
    public static Object readCarpetSettingsExtra(String name, Intent intent) {
        return intent.getParcelableExtra(name, LocalCarpetSettings.class);
    }

    public static Object readMopDryingDurationExtra(String name, Intent intent) {
        return intent.getParcelableExtra(name,
            LocalMopDryingDuration.class);
    }

    /**
     * Returns a raw ArrayList whose elements the platform checks against LocalMopDryingDuration;
     * the result is null when the extra is absent.
     */
    public static ArrayList readMopDryingDurationListExtra(String name, Intent intent) {
        return intent.getParcelableArrayListExtra(name,
            LocalMopDryingDuration.class);
    }

    public static Object readMopWashFrequencyExtra(String name, Intent intent) {
        return intent.getParcelableExtra(name,
            LocalMopWashFrequency.class);
    }

    public static ArrayList readMopWashFrequencyListExtra(String name, Intent intent) {
        return intent.getParcelableArrayListExtra(name,
            LocalMopWashFrequency.class);
    }

    /**
     * Looks up the package named by the literal string; the platform throws NameNotFoundException
     * when it is not installed, and the caller must handle that.
     */
    public static PackageInfo getFacebookLitePackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags flagSigningCertificates) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo("com.facebook.lite", flagSigningCertificates);
    }

    /**
     * Wraps GET_SIGNING_CERTIFICATES in the flags object for getFacebookLitePackageInfo, so the
     * returned PackageInfo carries signingInfo.
     */
    public static PackageManager.PackageInfoFlags signingCertificatesFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }

    public static BoringLayout.Metrics getBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Returns null when the text cannot use a single-line boring layout, for example when it
        // contains a newline. Passing null as the last argument makes the platform allocate new
        // Metrics, and true turns on fallback line spacing.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment align, BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // Spacing multiplier 1 and extra 0 keep plain line height. The trailing true matches the
        // fallback line spacing used in getBoringMetrics, so metrics measured there fit this
        // layout.
        return new BoringLayout(text, paint, width, align, 1, 0, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // 1000000 is the priority: it is above PRIORITY_DEFAULT (0), and the dispatcher offers
        // back events to higher priorities first, so this callback runs before default-priority
        // ones.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Throws ClassCastException if callback is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asOnBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static Object readOverriddenResource(final Parcel in, ClassLoader classLoader) {
        // Reads with the given loader and accepts only an OverriddenResource; the read must come
        // at the same position where the writer put it into the parcel.
        return in.readParcelable(classLoader, OverriddenResource.class);
    }
}
