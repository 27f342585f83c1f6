/*
 * A single final class stands in for many small callbacks, implementing more than a dozen library
 * interfaces at once. The integer given to the constructor is kept in a final field. Four methods
 * switch on it: apply(Object), create, construct and extract, so one instance runs one fixed
 * branch of each. The other methods ignore the code and always behave the same, whatever the
 * instance was built with. A caller must pick a code that matches the interface it passes the
 * object to, because any unmatched code falls through to each switch's default branch.
 */
package com.google.android.datatransport.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Editable;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;
import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.zensavo.dralalor.activities.AbsNavigationActivity;

import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class a implements TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, Function, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor, Deferred.DeferredHandler, OnFailureListener, Transformer, ComponentFactory, SuccessContinuation, FirebaseAppLifecycleListener, ObjectConstructor, AHBottomNavigation.OnNavigationPositionListener {
    // Selects which behaviour the shared interface methods perform
    public final int d;

    /**
     * The code cannot change after construction, so a different behaviour needs a new instance
     * rather than a change to this one.
     */
    public a(int i) {
        this.d = i;
    }

    @Override // com.google.firebase.components.ComponentRegistrarProcessor
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Passes the registrar's component list through as returned, with no filtering or
        // reordering.
        return componentRegistrar.getComponents();
    }

    @Override // com.google.common.base.Function, com.google.android.datatransport.Transformer
    public Object apply(Object obj) {
        // Only codes 3, 4, 5 and 13 have their own branches. Every other code casts the input to
        // PerfMetric, so a mismatched code fails with a ClassCastException instead of returning a
        // value.
        switch (this.d) {
            case 3:
                return ((Map) obj).keySet().iterator();
            case 4:
                String str = (String) obj;
                // Quoting happens when the check on the string fails or the string is empty, so an
                // empty input always becomes a pair of double quotes. Any other string that passes
                // the check is returned unchanged.
                if (!MediaType.g.n(str) || str.isEmpty()) {
                    // The 16 extra characters leave room for the two quotes and a few escapes;
                    // StringBuilder grows on its own if more are needed.
                    StringBuilder sb = new StringBuilder(str.length() + 16);
                    sb.append('\"');
                    for (int i = 0; i < str.length(); i++) {
                        char charAt = str.charAt(i);
                        // Only carriage return, backslash and double quote get a backslash in
                        // front, so a"b becomes "a\"b". Every other character, newline included,
                        // is copied as is.
                        if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
                            sb.append('\\');
                        }
                        sb.append(charAt);
                    }
                    sb.append('\"');
                    str = sb.toString();
                }
                return str;
            case 5:
                return ImmutableMultiset.j((Collection) obj);
            case 13:
                DataTransportCrashlyticsReportSender.b.getClass();
                // The report is first turned into a JSON string, then encoded as UTF-8 bytes for
                // sending.
                return CrashlyticsReportJsonTransform.a.b((CrashlyticsReport) obj).getBytes(Charset.forName("UTF-8"));
            default:
                return ((PerfMetric) obj).p();
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.g;
        // Only absolute sizes are wrapped in a ClampedCornerSize built from their field a. Every
        // other CornerSize type is returned as the same object.
        if (!(cornerSize instanceof AbsoluteCornerSize)) {
            return cornerSize;
        }
        return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).a);
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        int i = this.d;
        // Codes 14 and 18 choose their own factory methods, and every other code falls back to
        // FirebaseSessionsRegistrar.a.
        if (i == 14) {
            return FirebaseInstallationsRegistrar.a(componentContainer);
        }
        if (i == 18) {
            return FirebaseSessionsRegistrar.b(componentContainer);
        }
        return FirebaseSessionsRegistrar.a(componentContainer);
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public int countLength(Editable editable) {
        int[][] states = TextInputLayout.S0;
        // A null editable counts as length zero instead of throwing.
        return editable != null ? editable.length() : 0;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
    }

    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void onSchedule(Exception exc) {
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        // The failure is only logged and not rethrown, so nothing here passes the error on to the
        // caller.
        Logger.a.c("Error fetching settings.", exc);
    }

    @Override
    public void i() {
        int i = AbsNavigationActivity.DEFAULT_POSITION;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
        // The fetch response is ignored, and the continuation always finishes successfully with a
        // null result.
        return Tasks.forResult(null);
    }

    @Override // com.google.gson.internal.ObjectConstructor
    public Object construct() {
        // Each call builds a new, empty container, so callers never share one. Codes 20 to 27 pick
        // a map, list or set type, and any other code gets an ArrayDeque.
        switch (this.d) {
            case 20:
                return new LinkedTreeMap(true);
            case 21:
                return new LinkedHashMap();
            case 22:
                return new TreeMap();
            case 23:
                return new ConcurrentHashMap();
            case 24:
                return new ConcurrentSkipListMap();
            case 25:
                return new ArrayList();
            case 26:
                return new LinkedHashSet();
            case 27:
                return new TreeSet();
            default:
                return new ArrayDeque();
        }
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public String extract(Context context) {
        switch (this.d) {
            case 6:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // If the application info is missing, the result is an empty string rather than a
                // number.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            case 7:
                ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                return applicationInfo2 != null ? String.valueOf(applicationInfo2.minSdkVersion) : "";
            case 8:
                // The checks run in order and the first feature found wins, so a device reporting
                // both the television and watch features yields "tv". A device with none of the
                // four features yields an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default:
                // Any code other than 6, 7 or 8 reports the installer package. A null installer
                // name gives an empty string, and a non-null name is passed through
                // FirebaseCommonRegistrar.a before being returned.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }
}
