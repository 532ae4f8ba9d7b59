/* Stand-in for XXPermissions (com.hjq.permissions, not served): asks through Android's own permission calls and reports the result. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean quick);
}
