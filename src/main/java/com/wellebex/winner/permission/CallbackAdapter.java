/*
 * Wraps a PermissionCallback as the PermissionListener that PermissionsHelperActivity notifies,
 * passing each onGranted and onDenied call straight through.
 */
package com.wellebex.winner.permission;

final class CallbackAdapter implements PermissionListener {
    final PermissionCallback callback;

    CallbackAdapter(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGranted() {
        this.callback.onGranted();
    }

    @Override
    public final void onDenied() {
        this.callback.onDenied();
    }
}
