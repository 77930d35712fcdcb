/*
 * Declares one method that exposes an object as a JavaScript typed array.
 */
package unnamed;

import expo.modules.kotlin.jni.JavaScriptTypedArray;

public interface TypedArrayProvider {
    JavaScriptTypedArray asTypedArray();
}
