/*
 * Shows the download warning layout without a title bar; its OK button takes focus at start and
 * closes the screen when clicked.
 */
package com.evnelia.market;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

public class ActivityWarningDownload extends Activity implements OnClickListener {
    @Override
    public void onClick(View v) {
        // Only the OK button id is handled; a click from any other view does nothing.
        switch(v.getId()) {
            case R.id.btn_ok:
            	finish();
            	break;
        }
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_warning);
        Button okButton = (Button)findViewById(R.id.btn_ok);
        okButton.requestFocus();
        okButton.setOnClickListener(this);
    }
}
