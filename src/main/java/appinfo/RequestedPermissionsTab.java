package appinfo;

import java.util.List;

/** The requested permissions section (slot 9) of one package. */
public final class RequestedPermissionsTab {
    public String packageName;
    public List items;
}
