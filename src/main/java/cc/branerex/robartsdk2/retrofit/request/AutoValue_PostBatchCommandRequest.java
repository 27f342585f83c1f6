/*
 * Holds the nine settings of one batch command request as an immutable value object, with a
 * builder to create or copy it. A caller sets properties on Builder, and build() checks that
 * sdkRequestType and requestBody are present before passing every value to the private
 * constructor, the only place the fields are assigned. The accessors return those stored
 * references. equals, hashCode and toString all read the same nine fields in the same order.
 * newBuilder() works the other way: it loads a fresh Builder from an existing instance, so a
 * changed copy can be built while the original stays as it was.
 */
package cc.branerex.robartsdk2.retrofit.request;

import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.internal.ResponseListener;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;

import okhttp3.RequestBody;

/**
 * The fields are final and set once, but objects such as the params set and the request body are
 * stored as passed in. Changing them later also changes what this request reports and how it
 * compares and hashes.
 */
final class AutoValue_PostBatchCommandRequest extends PostBatchCommandRequest {

  /**
   * Required and never null in a built instance, because both the builder setter and build()
   * reject null. equals and hashCode rely on this and dereference it without a check.
   */
  private final SDKRequestType sdkRequestType;

  /**
   * Raw set that may be null; the builder setter declares LinkedHashSet of RequestParam, but the
   * stored type itself does not restrict its elements.
   */
  private final LinkedHashSet params;

  private final ResponseListener responseListener;

  private final Integer order;

  private final Class expectedResponseClass;

  private final String httpRequestType;

  private final Long timeout;

  private final Type collectionType;

  /**
   * Second required field, under the same non-null rule as sdkRequestType.
   */
  private final RequestBody requestBody;

  /**
   * Private, so instances come only from Builder.build(), which has already checked the two
   * required values; every other argument may be null.
   */
  private AutoValue_PostBatchCommandRequest(
      SDKRequestType sdkRequestType,
      LinkedHashSet params,
      ResponseListener responseListener,
      Integer order,
      Class expectedResponseClass,
      String httpRequestType,
      Long timeout,
      Type collectionType,
      RequestBody requestBody) {
    this.sdkRequestType = sdkRequestType;
    this.params = params;
    this.responseListener = responseListener;
    this.order = order;
    this.expectedResponseClass = expectedResponseClass;
    this.httpRequestType = httpRequestType;
    this.timeout = timeout;
    this.collectionType = collectionType;
    this.requestBody = requestBody;
  }

  @Override
  SDKRequestType sdkRequestType() {
    return sdkRequestType;
  }

  @Override
  LinkedHashSet params() {
    return params;
  }

  @Override
  ResponseListener responseListener() {
    return responseListener;
  }

  @Override
  Integer order() {
    return order;
  }

  @Override
  Class expectedResponseClass() {
    return expectedResponseClass;
  }

  @Override
  String httpRequestType() {
    return httpRequestType;
  }

  @Override
  Long timeout() {
    return timeout;
  }

  @Override
  Type collectionType() {
    return collectionType;
  }

  @Override
  RequestBody requestBody() {
    return requestBody;
  }

  @Override
  public String toString() {
    return "PostBatchCommandRequest{"
         + "sdkRequestType=" + sdkRequestType + ", "
         + "params=" + params + ", "
         + "responseListener=" + responseListener + ", "
         + "order=" + order + ", "
         + "expectedResponseClass=" + expectedResponseClass + ", "
         + "httpRequestType=" + httpRequestType + ", "
         + "timeout=" + timeout + ", "
         + "collectionType=" + collectionType + ", "
         + "requestBody=" + requestBody
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PostBatchCommandRequest) {
      PostBatchCommandRequest that = (PostBatchCommandRequest) o;
      // Accepts any PostBatchCommandRequest, not only this class, and reads the other side through
      // its accessors. The two required fields are compared directly; each other field matches
      // when both sides are null or when equals holds.
      return (this.sdkRequestType.equals(that.sdkRequestType()))
           && (this.params == null ? that.params() == null : this.params.equals(that.params()))
           && (this.responseListener == null ? that.responseListener() == null : this.responseListener.equals(that.responseListener()))
           && (this.order == null ? that.order() == null : this.order.equals(that.order()))
           && (this.expectedResponseClass == null ? that.expectedResponseClass() == null : this.expectedResponseClass.equals(that.expectedResponseClass()))
           && (this.httpRequestType == null ? that.httpRequestType() == null : this.httpRequestType.equals(that.httpRequestType()))
           && (this.timeout == null ? that.timeout() == null : this.timeout.equals(that.timeout()))
           && (this.collectionType == null ? that.collectionType() == null : this.collectionType.equals(that.collectionType()))
           && (this.requestBody.equals(that.requestBody()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order equals checks them: multiply the running value by
    // 1000003, then XOR in the field's hash, with 0 for a null field. With every nullable field
    // null, h goes 1, then 1000003 XOR the sdkRequestType hash, then each null step only
    // multiplies, and the last step XORs the requestBody hash. Int overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= sdkRequestType.hashCode();
    h *= 1000003;
    h ^= (params == null) ? 0 : params.hashCode();
    h *= 1000003;
    h ^= (responseListener == null) ? 0 : responseListener.hashCode();
    h *= 1000003;
    h ^= (order == null) ? 0 : order.hashCode();
    h *= 1000003;
    h ^= (expectedResponseClass == null) ? 0 : expectedResponseClass.hashCode();
    h *= 1000003;
    h ^= (httpRequestType == null) ? 0 : httpRequestType.hashCode();
    h *= 1000003;
    h ^= (timeout == null) ? 0 : timeout.hashCode();
    h *= 1000003;
    h ^= (collectionType == null) ? 0 : collectionType.hashCode();
    h *= 1000003;
    h ^= requestBody.hashCode();
    return h;
  }

  @Override
  public PostBatchCommandRequest.Builder newBuilder() {
    // Copies field references, not contents, so the new builder and this instance share the same
    // params set and request body.
    return new AutoValue_PostBatchCommandRequest.Builder(this);
  }

  /**
   * Each setter stores its value and returns this builder so calls can be chained; a later call to
   * the same setter replaces the earlier value.
   */
  static final class Builder extends PostBatchCommandRequest.Builder {
    private SDKRequestType sdkRequestType;
    private LinkedHashSet params;
    private ResponseListener responseListener;
    private Integer order;
    private Class expectedResponseClass;
    private String httpRequestType;
    private Long timeout;
    private Type collectionType;
    private RequestBody requestBody;
    Builder() {
    }
    /**
     * Used only by newBuilder(). It preloads every property, so calling build() with no changes
     * yields an instance equal to the source.
     */
    private Builder(PostBatchCommandRequest source) {
      this.sdkRequestType = source.sdkRequestType();
      this.params = source.params();
      this.responseListener = source.responseListener();
      this.order = source.order();
      this.expectedResponseClass = source.expectedResponseClass();
      this.httpRequestType = source.httpRequestType();
      this.timeout = source.timeout();
      this.collectionType = source.collectionType();
      this.requestBody = source.requestBody();
    }
    @Override
    public PostBatchCommandRequest.Builder sdkRequestType(SDKRequestType sdkRequestType) {
      // Null is refused here at once, so build() can only find this missing when the setter was
      // never called on a builder made by the no-argument constructor.
      if (sdkRequestType == null) {
        throw new NullPointerException("Null sdkRequestType");
      }
      this.sdkRequestType = sdkRequestType;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder params(LinkedHashSet<RequestParam> params) {
      // Optional: null is accepted and kept, and equals and hashCode treat it as a value.
      this.params = params;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder responseListener(ResponseListener responseListener) {
      this.responseListener = responseListener;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder order(Integer order) {
      this.order = order;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder expectedResponseClass(Class<? extends RobResponse> expectedResponseClass) {
      this.expectedResponseClass = expectedResponseClass;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder httpRequestType(String httpRequestType) {
      this.httpRequestType = httpRequestType;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder timeout(Long timeout) {
      this.timeout = timeout;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder collectionType(Type collectionType) {
      this.collectionType = collectionType;
      return this;
    }
    @Override
    public PostBatchCommandRequest.Builder requestBody(RequestBody requestBody) {
      // Same immediate null check as sdkRequestType, for the other required property.
      if (requestBody == null) {
        throw new NullPointerException("Null requestBody");
      }
      this.requestBody = requestBody;
      return this;
    }
    @Override
    public PostBatchCommandRequest build() {
      // Adds the name of each absent required property with a leading space and reports them
      // together. If neither was set, the message reads "Missing required properties:
      // sdkRequestType requestBody" and no instance is created.
      String missing = "";
      if (this.sdkRequestType == null) {
        missing += " sdkRequestType";
      }
      if (this.requestBody == null) {
        missing += " requestBody";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_PostBatchCommandRequest(
          this.sdkRequestType,
          this.params,
          this.responseListener,
          this.order,
          this.expectedResponseClass,
          this.httpRequestType,
          this.timeout,
          this.collectionType,
          this.requestBody);
    }
  }

}
