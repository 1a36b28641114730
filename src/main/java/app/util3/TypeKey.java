/*
 * Builds the lookup keys that ExecutorProvider passes to its container, pairing Executor with one
 * marker class per executor kind; ofType fills the qualifier with the default class.
 */
package app.util3;

/**
 * TypeKey 用于唯一标识一个服务：
 * 由“依赖类型（type）+ 限定类型（qualifier）”组成。
 *
 * 使用场景：
 *  - 无限定：TypeKey.ofType(MyService.class)
 *  - 有限定：new TypeKey(X.class, MyService.class)
 *
 * 其 equals & hashCode 基于 type 和 qualifier。
 * toString 返回适合日志输出的字符串表示：
 *  - 无限定：返回 type 的完整类名
 *  - 有限定：返回 "@" + 限定类名 + " " + type 的完整类名
 */
public final class TypeKey {

    /**
     * 限定类型（无限定时为 InvalidPayloadEvent.class）
     */
    public final Class qualifier;

    /**
     * 依赖类型
     */
    public final Class type;

    public TypeKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static TypeKey ofType(Class type) {
        return new TypeKey(InvalidPayloadEvent.class, type);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact runtime classes, and null never matches.
        if (other != null && TypeKey.class == other.getClass()) {
            TypeKey key = (TypeKey) other;
            // Neither field may be null, since equals and hashCode call methods on both.
            if (!this.type.equals(key.type)) {
                return false;
            }
            return this.qualifier.equals(key.qualifier);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For type T and qualifier Q this is T.hashCode() * 31 + Q.hashCode(), wrapping on int
        // overflow.
        return this.type.hashCode() * 31 + this.qualifier.hashCode();
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        // Identity test: only the default qualifier itself takes the short form.
        if (qualifier == InvalidPayloadEvent.class) {
            return type.getName();
        }
        return "@" + qualifier.getName() + " " + type.getName();
    }

}
