/*
 * Gives every Robolectric test a fresh ApiServer started with port 0, whose url is published as
 * the momibox.api system property before each test. After each test, every activity opened through
 * open is paused, stopped and destroyed, and then the server is stopped. login writes seeded user
 * 1001's token and uid into shared preferences, so it must run before opening an activity that
 * reads them. await drains the main looper between short sleeps until its condition holds or its
 * tries run out.
 */
package com.test.momibox;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jaydenxiao.common.commonutils.SPUtils;
import com.test.momibox.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The stand-in server in-process on port 0, a logged-in user, activities closed after each test, idling and waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    /**
     * Replaced before each test; tests change its public collections, such as users and
     * categories, directly to set up cases.
     */
    protected ApiServer server;
    /**
     * Only controllers created by open are torn down in closeAll.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        // JUnit runs this superclass @Before ahead of a subclass's own, so OneLoginTest's
        // openLogin already sees the url.
        System.setProperty("momibox.api", server.url());
    }

    @After
    public void closeAll() {
        for (ActivityController<?> controller : controllers) {
            // Activities are destroyed before the server stops.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** Seeded user 1001: 120 points, one 8折 discount. */
    protected static void login() {
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "TOKEN", "token1001");
        SPUtils.setSharedStringData(RuntimeEnvironment.getApplication(), "UID", "1001");
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume; the intent may be null, as
        // several tests pass.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    protected static Intent nextStarted() {
        // Each call consumes one recorded start and returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the server's answers have arrived. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        // 250 tries of 20 ms give about five seconds before the final assertion fails.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    protected static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast is compared, so a later toast hides an earlier one.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
