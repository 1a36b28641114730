/*
 * Collects the fields of the given class that are enum constants, makes them all accessible in one
 * call, and returns them as a Field array from a PrivilegedAction. A class with no enum constants
 * yields an empty array.
 */
package json.adapter;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

public final class EnumFieldsAction implements PrivilegedAction {
    public final Class type;

    public EnumFieldsAction(Class type) {
        this.type = type;
    }

    @Override
    public final Object run() {
        Field[] declaredFields = this.type.getDeclaredFields();
        // The declared field count is an upper bound, since only enum constants are kept.
        ArrayList arrayList = new ArrayList(declaredFields.length);
        for (Field field : declaredFields) {
            if (field.isEnumConstant()) {
                arrayList.add(field);
            }
        }
        Field[] fieldArr = (Field[]) arrayList.toArray(new Field[0]);
        AccessibleObject.setAccessible(fieldArr, true);
        return fieldArr;
    }
}
