package com.zennotix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.zennotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    private final ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();

    @Test
    public void videoCompletionOpensMainScreen() {
        VideoView videoView = splash.findViewById(R.id.videoView);
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        assertOpenedMainScreen();
    }

    @Test
    public void onlySecondTouchWithin650msSkipsVideo() {
        View videoView = splash.findViewById(R.id.videoView);
        touch(videoView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        touch(videoView);
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(videoView);
        assertOpenedMainScreen();
    }

    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private void assertOpenedMainScreen() {
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
