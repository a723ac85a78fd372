/*
 * Checks under Robolectric that the application object is created and stored in
 * VeoliaApplication.appContext, and that the launcher intent resolves to the splash screen.
 */
package com.obrazo.android.veolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launcherResolvesFromManifestAndApplicationIsCreated() {
        Application application = RuntimeEnvironment.getApplication();
        // assertSame needs the very same instance, so a different Context stored in appContext
        // fails here.
        assertSame(application, VeoliaApplication.appContext);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName());
        ResolveInfo launcher = application.getPackageManager().resolveActivity(main, 0);
        assertEquals("com.obrazo.android.veolia.screens.splash.view.SplashActivity",
                launcher.activityInfo.name);
    }
}
