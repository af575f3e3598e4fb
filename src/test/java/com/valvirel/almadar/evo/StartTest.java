/*
 * One Robolectric test that resolves the app's launcher entry from the manifest, checks that there
 * is exactly one and that it is Prepaid, then builds it from that launch intent. Each of its three
 * buttons is clicked, and the started intent is compared with the expected screen. That intent is
 * then used to build the screen and check that it has a support action bar.
 */
package com.valvirel.almadar.evo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v7.app.AppCompatActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherIsPrepaidAndItsButtonsOpenTheScreens() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Setting the package restricts the query to this app's own activities.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, found.size());
        String launcher = found.get(0).activityInfo.name;
        assertEquals(Prepaid.class.getName(), launcher);

        AppCompatActivity prepaid = Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(AppCompatActivity.class), main).setup().get();
        assertNotNull(prepaid.getSupportActionBar());
        int[] buttons = {R.id.rechare, R.id.billpayment, R.id.myaccount};
        Class<?>[] screens = {Rechare.class, Billpayment.class, Myaccount.class};
        // The buttons and screens arrays are paired by index.
        for (int k = 0; k < buttons.length; k++) {
            prepaid.findViewById(buttons[k]).performClick();
            Intent next = shadowOf(prepaid).getNextStartedActivity();
            assertEquals(screens[k].getName(), next.getComponent().getClassName());
            AppCompatActivity screen = Robolectric.buildActivity(screens[k].asSubclass(AppCompatActivity.class), next).setup().get();
            assertNotNull(screen.getSupportActionBar());
        }
    }
}
