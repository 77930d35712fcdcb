/*
 * Immutable record of twelve client device and build values, with value-based equals, hashCode and
 * toString. equals and hashCode call methods on each field directly, so every field must be
 * non-null for them to work. All three methods walk the fields in declaration order.
 */
package unnamed;

public final class AndroidClientInfo extends AndroidInfoBase {
  public final Integer sdkVersion;
  public final String model;
  public final String hardware;
  public final String device;
  public final String product;
  public final String osBuild;
  public final String manufacturer;
  public final String fingerprint;
  public final String locale;
  public final String country;
  public final String carrier;
  public final String applicationBuild;

  /**
   * Stores the arguments as given, with no checks.
   */
  public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String carrier, String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.carrier = carrier;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another AndroidClientInfo can be equal. All twelve fields must match by equals, and the
    // first mismatch ends the check.
    if (o instanceof AndroidClientInfo) {
      AndroidInfoBase that = (AndroidInfoBase) o;
      return (this.sdkVersion.equals(((AndroidClientInfo) that).sdkVersion))
           && (this.model.equals(((AndroidClientInfo) that).model))
           && (this.hardware.equals(((AndroidClientInfo) that).hardware))
           && (this.device.equals(((AndroidClientInfo) that).device))
           && (this.product.equals(((AndroidClientInfo) that).product))
           && (this.osBuild.equals(((AndroidClientInfo) that).osBuild))
           && (this.manufacturer.equals(((AndroidClientInfo) that).manufacturer))
           && (this.fingerprint.equals(((AndroidClientInfo) that).fingerprint))
           && (this.locale.equals(((AndroidClientInfo) that).locale))
           && (this.country.equals(((AndroidClientInfo) that).country))
           && (this.carrier.equals(((AndroidClientInfo) that).carrier))
           && (this.applicationBuild.equals(((AndroidClientInfo) that).applicationBuild));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order matters and products wrap as int overflow. For sdkVersion 30 the first step
    // gives 1000003 ^ 30 = 1000029, which the next multiply carries forward.
    int h = 1;
    h *= 1000003;
    h ^= this.sdkVersion.hashCode();
    h *= 1000003;
    h ^= this.model.hashCode();
    h *= 1000003;
    h ^= this.hardware.hashCode();
    h *= 1000003;
    h ^= this.device.hashCode();
    h *= 1000003;
    h ^= this.product.hashCode();
    h *= 1000003;
    h ^= this.osBuild.hashCode();
    h *= 1000003;
    h ^= this.manufacturer.hashCode();
    h *= 1000003;
    h ^= this.fingerprint.hashCode();
    h *= 1000003;
    h ^= this.locale.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= this.carrier.hashCode();
    h *= 1000003;
    h ^= this.applicationBuild.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // Appends each field after its text prefix in declaration order, then hands the builder, the
    // last value and the closing brace to BuilderText.finish.
    return BuilderText.finish(new StringBuilder("AndroidClientInfo{sdkVersion=").append(sdkVersion)
        .append(", model=").append(model)
        .append(", hardware=").append(hardware)
        .append(", device=").append(device)
        .append(", product=").append(product)
        .append(", osBuild=").append(osBuild)
        .append(", manufacturer=").append(manufacturer)
        .append(", fingerprint=").append(fingerprint)
        .append(", locale=").append(locale)
        .append(", country=").append(country)
        .append("").append(carrier)
        .append(", applicationBuild="), applicationBuild, "}");
  }
}
