package cc.branerex.robartsdk2.retrofit.exception;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed Retrofit call: the HTTP answer (null for a network or unexpected error) and the
 * Retrofit instance that can convert its error body.
 */
public class RetrofitException extends RuntimeException {

    public final Response<?> response;
    public final Retrofit retrofit;

    public RetrofitException(String message, Throwable cause, Response<?> response, Retrofit retrofit) {
        super(message, cause);
        this.response = response;
        this.retrofit = retrofit;
    }

    /**
     * Wraps what a call failed with: an HTTP error keeps its answer.
     */
    public static RetrofitException from(Throwable throwable, Retrofit retrofit) {
        if (throwable instanceof RetrofitException) {
            return (RetrofitException) throwable;
        }
        if (throwable instanceof HttpException) {
            Response<?> response = ((HttpException) throwable).response();
            return new RetrofitException(throwable.getMessage(), throwable, response, retrofit);
        }
        String message = throwable instanceof IOException ? "network error: " + throwable.getMessage() : throwable.getMessage();
        return new RetrofitException(message, throwable, null, retrofit);
    }
}
