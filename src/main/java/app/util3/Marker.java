package app.util3;

// 空的标记类型
public final class Marker implements types.TypeMarker {
}
