/*
 * Receives the granted or denied outcome of PermissionChecker.checkAndRequest.
 */
package com.wellebex.winner.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
