// Stand-in for the zxing QR scanner screen (com.google.zxing.activity.CaptureActivity), written
// from the app's calls: a device stand-in where the scanned text is typed instead of read by the
// camera.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a field for the scanned text and a button that returns it: RESULT_OK with the text under
 * the extra {@link #RESULT_KEY} ("qr_scan_result", the key the callers read). Back returns
 * RESULT_CANCELED with no data. An empty field returns nothing.
 */
public class CaptureActivity extends Activity {
    public static final String RESULT_KEY = "qr_scan_result";

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView label = new TextView(this);
        label.setText("扫描结果");
        root.addView(label);

        input = new EditText(this);
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> returnResult());
        root.addView(done);

        setContentView(root);
    }

    private void returnResult() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
