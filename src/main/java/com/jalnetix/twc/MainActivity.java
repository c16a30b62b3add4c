/*
 * The app's single screen. It sets up AmazonAppstore with this activity, fills the window with a
 * TalkbackOverrideView, and then runs AddUtilsJava, whose log line MainActivityTest waits for.
 */
package com.jalnetix.twc;

import android.app.Activity;
import android.os.Bundle;

import com.lornefen.AddUtilsJava;
import com.lornefen.amazon.AmazonAppstore;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmazonAppstore.init(this);
        setContentView(new TalkbackOverrideView(this));
        new AddUtilsJava().execute(this);
    }
}
