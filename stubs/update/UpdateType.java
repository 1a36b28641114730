// Stand-in for the in-app update type of Play's app-update library: 0 flexible, 1 immediate.
package update;

public enum UpdateType {
    FLEXIBLE, IMMEDIATE;

    public static UpdateType fromCode(int code) {
        return code == 1 ? IMMEDIATE : FLEXIBLE;
    }
}
