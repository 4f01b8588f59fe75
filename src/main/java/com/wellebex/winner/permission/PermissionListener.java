/*
 * Outcome listener that the permission activities store statically and call back.
 */
package com.wellebex.winner.permission;

public interface PermissionListener {
    void onGranted();

    void onDenied();
}
