/*
 * Splash screen that shows its layout and, after 2500 ms, runs a SplashToSkipRunnable through a
 * handler bound to the thread that ran onCreate.
 */
package com.belvavik.facewrapphotoeditor.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;
import android.os.Handler;

import app.listeners.SplashToSkipRunnable;

import com.belvavik.facewrapphotoeditor.R;

public class SplashActivity extends AppCompatActivity {
    public Handler splashHandler;
    public Runnable splashRunnable;

    @Override
    public void onBackPressed() {
        // Removing the pending runnable first keeps it from firing after the user has backed out
        // of the splash.
        this.splashHandler.removeCallbacks(this.splashRunnable);
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splsh_activity);
        splashHandler = new Handler();
        splashRunnable = new SplashToSkipRunnable(this);
        splashHandler.postDelayed(splashRunnable, 2500);
    }
}
