// Stand-in for the screen recorder's reflection helper (UXCam, not served here), written from its one
// caller, viewinfo.ViewInfo: reads a field that the object's class or one of its superclasses declares.
package reflection;

import java.lang.reflect.Field;

public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    /** The field's value, or null where no class of the object declares it or it can't be read. */
    public static Object getFieldValue(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // declared higher up, if at all
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
