package appinfo;

/**
 * One requested permission: its name, its grant status (value), its description (detail) and its
 * permission groups joined with " | " (extra, may be empty).
 */
public final class RequiredPermissionItem {
    public String name;
    public String value;
    public String detail;
    public String extra;
}
