/*
 * Static helpers around IHasObjectType: one reads the name of the holder's object type, the other
 * tests that type for equality with a given ObjectType.
 */
package app.objecttype;

import com.helger.commons.annotation.Nonempty;
import com.helger.commons.type.IHasObjectType;
import com.helger.commons.type.ObjectType;

public final class ObjectTypeDefaults {
    @Nonempty
    public static String getObjectTypeName(final IHasObjectType hasObjectType) {
        return hasObjectType.getObjectType().getName();
    }

    public static boolean hasObjectType(final IHasObjectType hasObjectType, final ObjectType objectType) {
        // Equality uses ObjectType.equals, not identity, so a separately built ObjectType that
        // compares equal also matches.
        return hasObjectType.getObjectType().equals(objectType);
    }
}
