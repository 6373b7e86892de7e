/*
 * Handler that, on message code 100, refreshes the activity's news list by notifying newsAdapter
 * when it is set; other codes are ignored.
 */
package com.evnelia.market;

import android.os.Handler;
import android.os.Message;

final class NewsHandler extends Handler
{


    NewsHandler(ActivityDetailNews detailNews)
    {
        super();
        activity = detailNews;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 100:
            if(activity.newsAdapter != null)
                activity.newsAdapter.notifyDataSetChanged();
            break;
        }
    }

    private ActivityDetailNews activity;
}
