/*
 * Hand-written view binding for the recording screen. inflate builds the layout without a parent
 * and finds the option text and record button by id, and getRoot returns the LinearLayout root for
 * setContentView.
 */
package app.voice.recorder.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melrodex.yuji.R;

/**
 * 录音页的 ViewBinding（activity_speech_record）
 */
public final class ActivitySpeechRecordBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvOption;
    public final TextView btnRecord;

    public ActivitySpeechRecordBinding(LinearLayout root, TextView tvOption, TextView btnRecord) {
        this.root = root;
        this.tvOption = tvOption;
        this.btnRecord = btnRecord;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivitySpeechRecordBinding inflate(LayoutInflater inflater) {
        // The root's layout_* attributes go unused, since no parent exists to make its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_speech_record, null, false);
        return new ActivitySpeechRecordBinding((LinearLayout) root, root.findViewById(R.id.tv_option),
                root.findViewById(R.id.btn_record));
    }
}
