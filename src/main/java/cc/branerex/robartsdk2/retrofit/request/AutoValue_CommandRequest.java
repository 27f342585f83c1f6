/*
 * Holds the settings of one command request: a required request type and eight optional values,
 * including the parameter set, response listener, order, expected response class, timeout,
 * collection type and certificate list. Objects are made only through the nested Builder. Its
 * build() rejects a missing sdkRequestType and passes every other value through unchecked.
 * newBuilder() copies an existing object's values into a fresh Builder, so a changed copy can be
 * built while the original stays the same. equals and hashCode cover all nine values and treat
 * nulls as equal only to nulls.
 */
package cc.branerex.robartsdk2.retrofit.request;

import cc.branerex.robartsdk2.encryption.CertificateInfo;
import cc.branerex.robartsdk2.internal.RequestParam;
import cc.branerex.robartsdk2.internal.ResponseListener;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.List;

// @formatter:off
@SuppressWarnings("all")
final class AutoValue_CommandRequest extends CommandRequest {

  /**
   * The only value that build() requires, so equals and hashCode call methods on it without a null
   * check.
   */
  private final SDKRequestType sdkRequestType;
  /**
   * Raw set, kept by reference as the builder received it, so later changes to that set show
   * through this object; iteration follows insertion order.
   */
  private final LinkedHashSet params;
  private final ResponseListener responseListener;
  private final Integer order;
  private final Class expectedResponseClass;
  private final String httpRequestType;
  private final Long timeout;
  private final Type collectionType;
  private final List<CertificateInfo> certificateInfos;

  /**
   * Private, so only Builder.build() in this file can create instances, after its required-value
   * check has passed.
   */
  private AutoValue_CommandRequest(
      SDKRequestType sdkRequestType,
      LinkedHashSet params,
      ResponseListener responseListener,
      Integer order,
      Class expectedResponseClass,
      String httpRequestType,
      Long timeout,
      Type collectionType,
      List<CertificateInfo> certificateInfos) {
    this.sdkRequestType = sdkRequestType;
    this.params = params;
    this.responseListener = responseListener;
    this.order = order;
    this.expectedResponseClass = expectedResponseClass;
    this.httpRequestType = httpRequestType;
    this.timeout = timeout;
    this.collectionType = collectionType;
    this.certificateInfos = certificateInfos;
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
  List<CertificateInfo> certificateInfos() {
    return certificateInfos;
  }

  /**
   * Prints every value, including the listener and certificate list, through their own toString
   * results.
   */
  @Override
  public String toString() {
    return "CommandRequest{"
         + "sdkRequestType=" + sdkRequestType + ", "
         + "params=" + params + ", "
         + "responseListener=" + responseListener + ", "
         + "order=" + order + ", "
         + "expectedResponseClass=" + expectedResponseClass + ", "
         + "httpRequestType=" + httpRequestType + ", "
         + "timeout=" + timeout + ", "
         + "collectionType=" + collectionType + ", "
         + "certificateInfos=" + certificateInfos
        + "}";
  }

  /**
   * Accepts any CommandRequest, not only this class, and reads the other side through its accessor
   * methods.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommandRequest) {
      CommandRequest that = (CommandRequest) o;
      // sdkRequestType needs no null guard because build() never lets it be null; each of the
      // other values matches only when both are null or equals() holds.
      return (this.sdkRequestType.equals(that.sdkRequestType()))
           && (this.params == null ? that.params() == null : this.params.equals(that.params()))
           && (this.responseListener == null ? that.responseListener() == null : this.responseListener.equals(that.responseListener()))
           && (this.order == null ? that.order() == null : this.order.equals(that.order()))
           && (this.expectedResponseClass == null ? that.expectedResponseClass() == null : this.expectedResponseClass.equals(that.expectedResponseClass()))
           && (this.httpRequestType == null ? that.httpRequestType() == null : this.httpRequestType.equals(that.httpRequestType()))
           && (this.timeout == null ? that.timeout() == null : this.timeout.equals(that.timeout()))
           && (this.collectionType == null ? that.collectionType() == null : this.collectionType.equals(that.collectionType()))
           && (this.certificateInfos == null ? that.certificateInfos() == null : this.certificateInfos.equals(that.certificateInfos()));
    }
    return false;
  }

  /**
   * For each value in the same order as equals, the hash is multiplied by 1000003 and then XORed
   * with that value's hash, with null adding 0. For example, it starts at 1 and becomes 1000003
   * before the sdkRequestType hash is mixed in. Objects that are equal get equal hashes because
   * both methods use the same nine values.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.sdkRequestType.hashCode();
    h$ *= 1000003;
    h$ ^= (params == null) ? 0 : this.params.hashCode();
    h$ *= 1000003;
    h$ ^= (responseListener == null) ? 0 : this.responseListener.hashCode();
    h$ *= 1000003;
    h$ ^= (order == null) ? 0 : this.order.hashCode();
    h$ *= 1000003;
    h$ ^= (expectedResponseClass == null) ? 0 : this.expectedResponseClass.hashCode();
    h$ *= 1000003;
    h$ ^= (httpRequestType == null) ? 0 : this.httpRequestType.hashCode();
    h$ *= 1000003;
    h$ ^= (timeout == null) ? 0 : this.timeout.hashCode();
    h$ *= 1000003;
    h$ ^= (collectionType == null) ? 0 : this.collectionType.hashCode();
    h$ *= 1000003;
    h$ ^= (certificateInfos == null) ? 0 : this.certificateInfos.hashCode();
    return h$;
  }

  /**
   * The returned Builder starts with all of this object's values, so callers can change a few
   * fields and build a new request.
   */
  @Override
  public CommandRequest.Builder newBuilder() {
    return new Builder(this);
  }

  /**
   * Holds values that can be changed until build(). Each build() makes a new object, but those
   * objects share the same params set and certificate list references.
   */
  static final class Builder extends CommandRequest.Builder {
    private SDKRequestType sdkRequestType;
    private LinkedHashSet params;
    private ResponseListener responseListener;
    private Integer order;
    private Class expectedResponseClass;
    private String httpRequestType;
    private Long timeout;
    private Type collectionType;
    private List<CertificateInfo> certificateInfos;
    Builder() {
    }
    /**
     * Copies through the accessors, so any CommandRequest can serve as the source, not only this
     * class.
     */
    private Builder(CommandRequest source) {
      this.sdkRequestType = source.sdkRequestType();
      this.params = source.params();
      this.responseListener = source.responseListener();
      this.order = source.order();
      this.expectedResponseClass = source.expectedResponseClass();
      this.httpRequestType = source.httpRequestType();
      this.timeout = source.timeout();
      this.collectionType = source.collectionType();
      this.certificateInfos = source.certificateInfos();
    }
    /**
     * This is the only setter that refuses null, and it throws at once rather than waiting for
     * build(); every other setter accepts null.
     */
    @Override
    public CommandRequest.Builder sdkRequestType(SDKRequestType sdkRequestType) {
      if (sdkRequestType == null) {
        throw new NullPointerException("Null sdkRequestType");
      }
      this.sdkRequestType = sdkRequestType;
      return this;
    }
    @Override
    public CommandRequest.Builder params(LinkedHashSet<RequestParam> params) {
      this.params = params;
      return this;
    }
    @Override
    public CommandRequest.Builder responseListener(ResponseListener responseListener) {
      this.responseListener = responseListener;
      return this;
    }
    @Override
    public CommandRequest.Builder order(Integer order) {
      this.order = order;
      return this;
    }
    @Override
    public CommandRequest.Builder expectedResponseClass(Class<? extends RobResponse> expectedResponseClass) {
      this.expectedResponseClass = expectedResponseClass;
      return this;
    }
    @Override
    public CommandRequest.Builder httpRequestType(String httpRequestType) {
      this.httpRequestType = httpRequestType;
      return this;
    }
    @Override
    public CommandRequest.Builder timeout(Long timeout) {
      this.timeout = timeout;
      return this;
    }
    @Override
    public CommandRequest.Builder collectionType(Type collectionType) {
      this.collectionType = collectionType;
      return this;
    }
    @Override
    public CommandRequest.Builder certificateInfos(List<CertificateInfo> certificateInfos) {
      this.certificateInfos = certificateInfos;
      return this;
    }
    /**
     * Each missing required name is added after a space, giving for example "Missing required
     * properties: sdkRequestType".
     */
    @Override
    public CommandRequest build() {
      String missing = "";
      if (this.sdkRequestType == null) {
        missing += " sdkRequestType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CommandRequest(
          this.sdkRequestType,
          this.params,
          this.responseListener,
          this.order,
          this.expectedResponseClass,
          this.httpRequestType,
          this.timeout,
          this.collectionType,
          this.certificateInfos);
    }
  }

}
