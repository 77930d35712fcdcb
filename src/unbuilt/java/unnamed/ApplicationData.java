/*
 * Immutable snapshot of application state: an execution, three lists, a background flag, process
 * details and a UI orientation int. execution is the one required reference field, because equals
 * and hashCode call it directly. The other reference fields may be null and are compared and
 * hashed null-safely. toBuilder passes the same values into a fresh ApplicationDataBuilder.
 */
package unnamed;

import java.util.List;

public final class ApplicationData extends SessionDataBase {
  public final ApplicationExecution execution;
  public final List customAttributes;
  public final List internalKeys;
  public final Boolean background;
  public final ProcessDetails currentProcessDetails;
  public final List appProcessDetails;
  public final int uiOrientation;

  public ApplicationData(ApplicationExecution execution, List customAttributes, List internalKeys, Boolean background, ProcessDetails currentProcessDetails, List appProcessDetails, int uiOrientation) {
    this.execution = execution;
    this.customAttributes = customAttributes;
    this.internalKeys = internalKeys;
    this.background = background;
    this.currentProcessDetails = currentProcessDetails;
    this.appProcessDetails = appProcessDetails;
    this.uiOrientation = uiOrientation;
  }

  @Override
  public final ApplicationDataBuilder toBuilder() {
    ApplicationDataBuilder builder = new ApplicationDataBuilder();
    builder.execution = this.execution;
    builder.customAttributes = this.customAttributes;
    builder.internalKeys = this.internalKeys;
    builder.background = this.background;
    builder.currentProcessDetails = this.currentProcessDetails;
    builder.appProcessDetails = this.appProcessDetails;
    builder.uiOrientation = this.uiOrientation;
    builder.setMask = 1;
    return builder;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal only to another ApplicationData whose fields all match. Two nulls in the same field
    // count as equal, and uiOrientation is compared as a plain int.
    if (o instanceof ApplicationData) {
      SessionDataBase that = (SessionDataBase) o;
      return (this.execution.equals(((ApplicationData) that).execution))
           && ((this.customAttributes == null ? ((ApplicationData) that).customAttributes == null : this.customAttributes.equals(((ApplicationData) that).customAttributes)))
           && ((this.internalKeys == null ? ((ApplicationData) that).internalKeys == null : this.internalKeys.equals(((ApplicationData) that).internalKeys)))
           && ((this.background == null ? ((ApplicationData) that).background == null : this.background.equals(((ApplicationData) that).background)))
           && ((this.currentProcessDetails == null ? ((ApplicationData) that).currentProcessDetails == null : this.currentProcessDetails.equals(((ApplicationData) that).currentProcessDetails)))
           && ((this.appProcessDetails == null ? ((ApplicationData) that).appProcessDetails == null : this.appProcessDetails.equals(((ApplicationData) that).appProcessDetails)))
           && (this.uiOrientation == ((ApplicationData) that).uiOrientation);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR step per field. A null field XORs 0, so it only
    // advances the multiplier. For example, if every field after execution is null and
    // uiOrientation is 2, the last step is h * 1000003 ^ 2.
    int h = 1;
    h *= 1000003;
    h ^= this.execution.hashCode();
    h *= 1000003;
    h ^= (this.customAttributes == null) ? 0 : this.customAttributes.hashCode();
    h *= 1000003;
    h ^= (this.internalKeys == null) ? 0 : this.internalKeys.hashCode();
    h *= 1000003;
    h ^= (this.background == null) ? 0 : this.background.hashCode();
    h *= 1000003;
    h ^= (this.currentProcessDetails == null) ? 0 : this.currentProcessDetails.hashCode();
    h *= 1000003;
    h ^= (this.appProcessDetails == null) ? 0 : this.appProcessDetails.hashCode();
    h *= 1000003;
    h ^= this.uiOrientation;
    return h;
  }

  @Override
  public final String toString() {
    // The label is "Application{", not the class name. uiOrientation and the closing brace go to
    // BuilderInts.finish together with the builder.
    StringBuilder builder = new StringBuilder("Application{execution=").append(execution)
        .append(", customAttributes=").append(customAttributes)
        .append(", internalKeys=").append(internalKeys)
        .append(", background=").append(background)
        .append(", currentProcessDetails=").append(currentProcessDetails)
        .append(", appProcessDetails=").append(appProcessDetails)
        .append(", uiOrientation=");
    return BuilderInts.finish(uiOrientation, "}", builder);
  }
}
