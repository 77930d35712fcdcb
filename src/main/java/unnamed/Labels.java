/*
 * Annotation kept at runtime, carrying an array of strings that reflection can read.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Labels {
    String[] value();
}
