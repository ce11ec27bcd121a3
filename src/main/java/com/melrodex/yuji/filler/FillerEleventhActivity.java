/*
 * Activity whose only work on creation is to set the layout resource bm as its content.
 */
package com.melrodex.yuji.filler;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.yuji.R;

public class FillerEleventhActivity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bm);
    }
}
