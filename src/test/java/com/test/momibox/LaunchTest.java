/*
 * Checks the launcher's permission gate under Robolectric: with READ_PHONE_STATE granted it starts
 * MainTabActivity, which loads its home goods and leaves the launcher finishing; with it denied,
 * only a granted answer to request code 2 opens the tabs.
 */
package com.test.momibox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.momibox.ui.main.activity.LauncherActivity;
import com.test.momibox.ui.main.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends TestSupport {
    private static final String[] PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};

    @Test
    public void grantedOpensTheTabsWhichCloseTheLauncher() throws Exception {
        // Granted before the launcher opens, so the check in onCreate passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        LauncherActivity launcher = open(LauncherActivity.class, null);
        Intent next = nextStarted();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());

        // Opens the tabs with the very intent the launcher sent.
        MainTabActivity main = open(MainTabActivity.class, next);
        assertTrue(launcher.isFinishing());
        View home = main.getSupportFragmentManager().findFragmentByTag("homeFragment").getView();
        RecyclerView goods = main.findViewById(R.id.rcy_recommend_goods);
        // Waits until the first page, ten items, reaches the home list.
        await(() -> goods.getAdapter().getItemCount() == 10);
        // Prints the tab texts, home visibility and goods count as a readable summary of the main
        // screen.
        System.out.println("Main screen: tabs " + main.viewBinding.tabTv1.getText() + " (selected), " + main.viewBinding.tabTv2.getText()
                + ", " + main.viewBinding.tabTv4.getText() + ", " + main.viewBinding.tabTv5.getText() + "; home shown: "
                + (home.getVisibility() == View.VISIBLE) + "; goods on home: "
                + goods.getAdapter().getItemCount());
    }

    @Test
    public void refusedOpensNothingAndAGrantAnswerOpensTheTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PHONE_STATE);
        LauncherActivity launcher = open(LauncherActivity.class, null);
        // With the permission denied, the launcher asks for it with request code 2.
        assertEquals(2, shadowOf(launcher).getLastRequestedPermission().requestCode);
        nextStarted(); // the permission request itself

        // A denial starts nothing, and the same request code with a grant then starts
        // MainTabActivity.
        launcher.onRequestPermissionsResult(2, PHONE_STATE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(nextStarted());
        launcher.onRequestPermissionsResult(2, PHONE_STATE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
