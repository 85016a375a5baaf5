/*
 * Checks CheckOpUtils on the Robolectric runtime. INTERNET has no app-ops mapping: isCheckEnable
 * reports false and isPermisionGranted throws. CAMERA is mapped and is reported as granted.
 */
package com.nordedor.app.base.op;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class CheckOpUtilsTest {
    @Test
    public void onlyMappedPermissionsAreCheckedThroughAppOps() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(CheckOpUtils.isCheckEnable(Manifest.permission.INTERNET));
        try {
            CheckOpUtils.isPermisionGranted(app, Manifest.permission.INTERNET);
            // Reached only if no exception was thrown, so a silent pass becomes a failure.
            fail();
        } catch (RuntimeException e) {
            // The expected message has two spaces between the permission name and the text after
            // it.
            assertEquals(Manifest.permission.INTERNET + "  not support", e.getMessage());
        }
        assertTrue(CheckOpUtils.isCheckEnable(Manifest.permission.CAMERA));
        // The reflective AppOpsManager.checkOp call succeeds; a failed lookup would give MODE_ERRORED.
        assertTrue(CheckOpUtils.isPermisionGranted(app, Manifest.permission.CAMERA));
    }
}
