package com.obvanor.app;

import android.app.Activity;

import com.obvanor.app.launcher.WelcomeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the app from its launcher screen against the stand-in server, on past the 3-second splash, with a
 * picture of the screen it reaches written to target/start.png (README: mvn test -Dtest=AppStart ...).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends JobTestBase {

    @Test
    public void start() throws Exception {
        Activity welcome = start(WelcomeActivity.class);
        Thread.sleep(3200);
        waitUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity next = follow(welcome);
        Thread.sleep(1000);
        waitUntil(() -> true);
        screenshot(next, "target/start.png");
        System.out.println("Reached " + next.getClass().getSimpleName() + ", picture in target/start.png");
    }
}
