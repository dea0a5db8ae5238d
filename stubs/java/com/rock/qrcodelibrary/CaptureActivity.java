// Stand-in for the rock QR-code library's camera scanner: there is no camera, so the screen (built in
// code, no layout resources) is a text field for the code and a "确定" button. The button finishes with
// RESULT_OK and the typed text in the extra "result". No camera, no decoding.
package com.rock.qrcodelibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        final EditText code = new EditText(this);
        code.setHint("请输入二维码内容");
        root.addView(code);

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("result", code.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(ok);

        setContentView(root);
    }
}
