// Stand-in for the daltator card-OCR library's camera screen: there is no camera or OCR, so the screen
// (built in code, no layout resources) has text fields for the name and the ID number and a "确定" button,
// which finishes with RESULT_OK and an IdCardInfo of the typed values in the Serializable extra "bean"
// (no valid date, image url null). The card type and the output path are accepted and ignored: no image
// is taken or saved.
package cn.com.daltator.cardocr.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.daltator.cardocr.lib.bean.IdCardInfo;
import cn.com.daltator.cardocr.lib.common.CardType;

public class CaptureActivity extends Activity {

    public static void startAction(Activity activity, CardType cardType, String outPath, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        final EditText name = new EditText(this);
        name.setHint("姓名");
        root.addView(name);

        final EditText idNumber = new EditText(this);
        idNumber.setHint("身份证号");
        root.addView(idNumber);

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            IdCardInfo info = new IdCardInfo(idNumber.getText().toString().trim(),
                    name.getText().toString().trim(), null, null);
            Intent data = new Intent();
            data.putExtra("bean", info);
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(ok);

        setContentView(root);
    }
}
