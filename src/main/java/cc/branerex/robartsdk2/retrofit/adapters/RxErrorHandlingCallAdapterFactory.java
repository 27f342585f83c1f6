package cc.branerex.robartsdk2.retrofit.adapters;

import androidx.annotation.NonNull;

import cc.branerex.robartsdk2.retrofit.exception.RetrofitException;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2 call adapters whose errors arrive as {@link RetrofitException}, so that callers can read
 * the HTTP answer and convert its error body.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava2CallAdapterFactory original = RxJava2CallAdapterFactory.create();

    @Override
    public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
        CallAdapter<?, ?> adapter = original.get(returnType, annotations, retrofit);
        return adapter == null ? null : new RxCallAdapterWrapper<>(retrofit, adapter);
    }

    private static final class RxCallAdapterWrapper<R> implements CallAdapter<R, Object> {
        private final Retrofit retrofit;
        private final CallAdapter<R, ?> wrapped;

        RxCallAdapterWrapper(Retrofit retrofit, CallAdapter<R, ?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        @Override
        public Type responseType() {
            return wrapped.responseType();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object adapt(@NonNull Call<R> call) {
            Object result = wrapped.adapt(call);
            if (result instanceof Single) {
                return ((Single<Object>) result).onErrorResumeNext((Throwable t) -> Single.error(RetrofitException.from(t, retrofit)));
            }
            if (result instanceof Observable) {
                return ((Observable<Object>) result).onErrorResumeNext((Throwable t) -> Observable.error(RetrofitException.from(t, retrofit)));
            }
            if (result instanceof Flowable) {
                return ((Flowable<Object>) result).onErrorResumeNext((Throwable t) -> Flowable.error(RetrofitException.from(t, retrofit)));
            }
            if (result instanceof Maybe) {
                return ((Maybe<Object>) result).onErrorResumeNext((Throwable t) -> Maybe.error(RetrofitException.from(t, retrofit)));
            }
            if (result instanceof Completable) {
                return ((Completable) result).onErrorResumeNext(t -> Completable.error(RetrofitException.from(t, retrofit)));
            }
            return result;
        }
    }
}
