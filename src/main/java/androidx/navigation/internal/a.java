/*
 * Builds a new view-model factory on each invoke, choosing by the kind given to the constructor.
 * Kind 0 gives an InitializerViewModelFactoryBuilder the SavedStateViewModel class together with a
 * new b(0), and returns the builder's b result. Any other kind returns a new
 * SavedStateViewModelFactory.
 */
package androidx.navigation.internal;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class a implements Function0 {
    public final int d;

    public a(int kind) {
        this.d = kind;
    }

    @Override
    public final Object invoke() {
        switch (d) {
            case 0:
                InitializerViewModelFactoryBuilder initializerViewModelFactoryBuilder = new InitializerViewModelFactoryBuilder();
                b initializer = new b(0);
                KClass<NavBackStackEntryImpl.SavedStateViewModel> clazz = Reflection.getOrCreateKotlinClass(NavBackStackEntryImpl.SavedStateViewModel.class);
                initializerViewModelFactoryBuilder.a(clazz, initializer);
                return initializerViewModelFactoryBuilder.b();
            default:
                return new SavedStateViewModelFactory();
        }
    }
}
