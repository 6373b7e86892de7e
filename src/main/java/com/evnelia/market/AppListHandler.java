/*
 * Handler that passes messages on to its AbsActivityAppListManager, on the thread that created the
 * handler. Code 101 hides the loading view and sets the empty-list background, and code 102
 * updates the item at arg1.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AppListHandler extends Handler
{


    AppListHandler(AbsActivityAppListManager manager)
    {
        super();
        this.manager = manager;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 101:
            manager.loadingView.setVisibility(View.GONE);
            manager.contentLayout.setBackgroundResource(R.drawable.list_empty);
            break;
        case 102:
            manager.updateItem(message.arg1);
            break;
        }
    }

    private AbsActivityAppListManager manager;
}
