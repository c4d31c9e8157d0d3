/* Stand-in for XXPermissions' OnPermissionCallback under its renamed names (d.g.b.h): b = granted, a = denied. */
package d.g.b;

import java.util.List;

public interface h {
    void b(List<String> permissions, boolean all);

    void a(List<String> permissions, boolean never);
}
