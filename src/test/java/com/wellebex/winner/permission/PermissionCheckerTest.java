package com.wellebex.winner.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionCheckerTest {
    private int granted;

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            granted++;
        }

        @Override
        public void onDenied() {
        }
    };

    @Test
    public void grantsAtOnceWhenHeldAndAsksOnlyForTheMissingOnes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Application app = activity.getApplication();
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");

        PermissionChecker.checkAndRequest(activity, new String[] {"android.permission.READ_PHONE_STATE"}, callback);
        assertEquals(1, granted);

        PermissionChecker.checkAndRequest(activity, new String[] {
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE"}, callback);
        assertEquals(1, granted);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionsHelperActivity.class.getName(), started.getComponent().getClassName());
    }
}
