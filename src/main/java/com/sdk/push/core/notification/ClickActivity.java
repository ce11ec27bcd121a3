/*
 * Activity that shows no layout and hands itself to the click handler, which reads its intent
 * extras and usually finishes it.
 */
package com.sdk.push.core.notification;

import android.app.Activity;
import android.os.Bundle;

import com.sdk.push.core.notification.internal.ActionHandler;

public class ClickActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionHandler.handleClick(this);
    }
}
