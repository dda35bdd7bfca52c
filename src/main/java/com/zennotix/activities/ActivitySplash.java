/*
 * Plays a bundled splash video and then opens MainActivity. The video ends either by finishing on
 * its own or by two touches within 650 ms. Both routes go through releasePlayer, which stops
 * playback and starts the main screen once, after which this activity finishes.
 */
package com.zennotix.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.zennotix.R;

public class ActivitySplash extends AppCompatActivity implements MediaPlayer.OnPreparedListener
        , MediaPlayer.OnCompletionListener, View.OnTouchListener {

    VideoView videoView;
    /**
     * Starting offset for playback; only 0 is assigned here, which makes onPrepared seek to the
     * start.
     */
    int last_seek_position = 0;
    /**
     * True from the first touch until the 650 ms timer clears it.
     */
    boolean touchedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_splash);
        videoView = findViewById(R.id.videoView);
        playVideo();
    }

    private void playVideo() {
        // The URI points at the raw resource by its id inside this app's package.
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash));
        videoView.requestFocus();
        // Draws the video surface above the window so the window does not hide it.
        videoView.setZOrderOnTop(true);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnTouchListener(this);
    }

    /**
     * Both video completion and the double touch end here. The view is nulled so a repeat call
     * skips stopPlayback, and once the splash is finishing it opens no second main screen.
     */
    private void releasePlayer() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
            change_intent();
        } else if (!isFinishing()) change_intent();
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts playback, then seeks to the 0 offset; any other offset would pause right after
        // starting.
        videoView.start();
        if (last_seek_position == 0)
            videoView.seekTo(last_seek_position);
        else
            videoView.pause();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        releasePlayer();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A second touch within 650 ms skips the splash video
        if (v.getId() == R.id.videoView) {
            if (!touchedOnce) {
                touchedOnce = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        touchedOnce = false;
                    }
                }, 650);
            } else
                releasePlayer();
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    private void change_intent() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        // Finishing removes the splash from the back stack, so back from the main screen does not
        // replay it.
        finish();
    }
}
