/*
 * Activity whose only work on creation is to set the layout resource c5 as its content.
 */
package com.melrodex.yuji.padding;

import android.app.Activity;
import android.os.Bundle;

import com.melrodex.yuji.R;

public class PaddingSecondActivity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c5);
    }
}
