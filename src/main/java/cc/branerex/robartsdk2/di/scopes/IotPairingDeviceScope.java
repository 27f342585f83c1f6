package cc.branerex.robartsdk2.di.scopes;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope for {@linkplain javax.inject.Inject injections} and
 * {@linkplain dagger.Provides provisions} in iot check paired device.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface IotPairingDeviceScope {
}
