// Stand-in for the user-agent publisher of the Firebase component runtime.
package versions;

import java.util.Set;

public class UserAgentSource {
    public final Set entries;
    public final VersionRegistry registry;

    public UserAgentSource(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
