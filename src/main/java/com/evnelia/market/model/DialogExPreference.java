/*
 * Dialog preference whose confirm button starts a CacheClearTask. It keeps the constructor's
 * Context because the task reads it for storage access and for its message.
 */
package com.evnelia.market.model;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.DialogPreference;
import android.util.AttributeSet;

public class DialogExPreference extends DialogPreference {  

    Context context;
    
    public DialogExPreference ( Context context, AttributeSet attrs ){  
        super ( context, attrs );  
        this.context = context;
    }

	@Override	
	public void onClick(DialogInterface dialog, int which) {
		super.onClick(dialog, which);
		// Only the positive button acts; dismissing or cancelling leaves the cache untouched.
		switch (which) {
			case DialogInterface.BUTTON_POSITIVE :
				try {
					// A fresh task is created on each confirmation, since an AsyncTask runs once;
					// any failure to start is only printed.
					new CacheClearTask ( this ).execute ( "" );
				} catch ( Throwable t ) {
					t.printStackTrace ();
				}
			break;
		}
	}
}
