/*
 * Looks up the declared "map" and "size" fields of SizedMultimap once, when the class loads, and
 * exposes each one wrapped in a ScreenContainer.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class ReflectedFields {
    public static final ScreenContainer mapField;
    public static final ScreenContainer sizeField;

    static {
        ScreenContainer mapSetter = null;
        ScreenContainer sizeSetter = null;
        // The "size" lookup runs only after "map" is found, so a missing "map" leaves both fields
        // null. Each failure is passed to ExceptionHelper.handle.
        try {
            Field declaredField = SizedMultimap.class.getDeclaredField("map");
            mapSetter = new ScreenContainer(declaredField);
            try {
                Field field = SizedMultimap.class.getDeclaredField("size");
                sizeSetter = new ScreenContainer(field);
            } catch (NoSuchFieldException e) {
                ExceptionHelper.handle(e);
            }
        } catch (NoSuchFieldException e2) {
            ExceptionHelper.handle(e2);
        }
        // A field whose lookup failed stays null.
        mapField = mapSetter;
        sizeField = sizeSetter;
    }
}
