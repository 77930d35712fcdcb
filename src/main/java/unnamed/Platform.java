/*
 * Enumerates the two mobile platforms a value can name: Ios and Android.
 */
package unnamed;

public enum Platform {

    Ios,

    Android;

}
