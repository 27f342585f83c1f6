/*
 * Stores one command request as an immutable set of nine values and provides a builder to make new
 * instances or modified copies. Values gathered on Builder reach the private constructor only
 * through build(), which first insists on sdkRequestType and requestBody. Accessors hand back the
 * stored references unchanged. toString, equals and hashCode each walk the same fields in
 * declaration order. newBuilder() seeds a Builder from an existing instance, so a variant can be
 * made without altering the source.
 */
package cc.branerex.robartsdk2.retrofit.request;

import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.internal.ResponseListener;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;

import okhttp3.RequestBody;

/**
 * Only the field references are final. A LinkedHashSet or RequestBody changed after building
 * alters this object's equality and hash along with it.
 */
final class AutoValue_PostCommandRequest extends PostCommandRequest {

  /**
   * Guaranteed non-null once built, since the setter throws on null and build() rejects an unset
   * value. The direct calls in equals and hashCode depend on that.
   */
  private final SDKRequestType sdkRequestType;

  /**
   * Stored as a raw LinkedHashSet and allowed to be null; only the builder's setter signature
   * names RequestParam as the element type.
   */
  private final LinkedHashSet params;

  private final ResponseListener responseListener;

  private final Integer order;

  private final Class expectedResponseClass;

  private final String httpRequestType;

  private final Long timeout;

  private final Type collectionType;

  /**
   * Required like sdkRequestType and subject to the same null checks in the setter and in build().
   */
  private final RequestBody requestBody;

  /**
   * Reachable only from Builder.build(), so the two required arguments arrive non-null; the
   * remaining seven can be null.
   */
  private AutoValue_PostCommandRequest(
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
    return "PostCommandRequest{"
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
    if (o instanceof PostCommandRequest) {
      PostCommandRequest that = (PostCommandRequest) o;
      // Any PostCommandRequest can compare equal, since the other object is read only through its
      // accessors. The required fields use equals directly; each optional field counts as equal
      // when both sides are null or when equals returns true.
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
    // For each field in turn, the running hash is multiplied by 1000003 and then XORed with that
    // field's hash, or with 0 for null. For example, an instance whose seven optional fields are
    // all null hashes as nine multiplications with only the sdkRequestType and requestBody hashes
    // mixed in. Overflow simply wraps.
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
  public PostCommandRequest.Builder newBuilder() {
    // The builder receives the same object references, so a params set or request body is shared
    // between this instance and anything built from the copy.
    return new AutoValue_PostCommandRequest.Builder(this);
  }

  /**
   * Chained setters fill its fields; calling a setter twice keeps only the last value.
   */
  static final class Builder extends PostCommandRequest.Builder {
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
     * Private and called only from newBuilder(). Every property is copied in, so an immediate
     * build() gives an instance equal to the source.
     */
    private Builder(PostCommandRequest source) {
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
    public PostCommandRequest.Builder sdkRequestType(SDKRequestType sdkRequestType) {
      // Rejecting null here means build() sees sdkRequestType missing only when it was never set
      // on a builder made by the empty constructor.
      if (sdkRequestType == null) {
        throw new NullPointerException("Null sdkRequestType");
      }
      this.sdkRequestType = sdkRequestType;
      return this;
    }
    @Override
    public PostCommandRequest.Builder params(LinkedHashSet<RequestParam> params) {
      // No null check: an absent params set is a legal value and takes part in equals and hashCode
      // like any other.
      this.params = params;
      return this;
    }
    @Override
    public PostCommandRequest.Builder responseListener(ResponseListener responseListener) {
      this.responseListener = responseListener;
      return this;
    }
    @Override
    public PostCommandRequest.Builder order(Integer order) {
      this.order = order;
      return this;
    }
    @Override
    public PostCommandRequest.Builder expectedResponseClass(Class<? extends RobResponse> expectedResponseClass) {
      this.expectedResponseClass = expectedResponseClass;
      return this;
    }
    @Override
    public PostCommandRequest.Builder httpRequestType(String httpRequestType) {
      this.httpRequestType = httpRequestType;
      return this;
    }
    @Override
    public PostCommandRequest.Builder timeout(Long timeout) {
      this.timeout = timeout;
      return this;
    }
    @Override
    public PostCommandRequest.Builder collectionType(Type collectionType) {
      this.collectionType = collectionType;
      return this;
    }
    @Override
    public PostCommandRequest.Builder requestBody(RequestBody requestBody) {
      // Required property, so null fails immediately instead of at build() time.
      if (requestBody == null) {
        throw new NullPointerException("Null requestBody");
      }
      this.requestBody = requestBody;
      return this;
    }
    @Override
    public PostCommandRequest build() {
      // Collects each missing required name after a space and throws once with all of them. A
      // builder with neither set fails with "Missing required properties: sdkRequestType
      // requestBody" and builds nothing.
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
      return new AutoValue_PostCommandRequest(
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
