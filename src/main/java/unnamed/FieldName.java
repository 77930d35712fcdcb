/*
 * Runtime-visible annotation that supplies a field name, with an encoded flag that defaults to
 * false.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
  String value();

  boolean encoded() default false;
}
