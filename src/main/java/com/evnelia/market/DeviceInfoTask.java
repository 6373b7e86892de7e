/*
 * Background task that gathers device, build, network and identity values and enqueues one launch
 * log entry built from them. doInBackground delegates to run, which reads the values through the
 * application context of the SplashHandler's activity. It passes them to LogEvents.launchJson and
 * hands the result to LogService.enqueueLog. Any exception is caught, so no entry is queued and
 * the task still finishes with a null result.
 */
package com.evnelia.market;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.log.LogService;
import com.evnelia.market.util.DeviceUtil;
import com.evnelia.market.util.GlobalUtil;
import com.evnelia.market.util.NetworkUtil;
import com.evnelia.market.util.StringUtil;

final class DeviceInfoTask extends AsyncTask
{
    DeviceInfoTask(SplashHandler splashHandler)
    {
        super();
        this.splashHandler = splashHandler;
    }

    private Void run()
    {
        try {
        	Context ctx = splashHandler.activity.getApplicationContext();
        
        	int sdk = DeviceUtil.getSdkVersion();
        	int ver_code = DeviceUtil.getVersionCode(ctx);
        	String u_id = DeviceUtil.getUniqueId(ctx);
        	String device = StringUtil.escape(Build.MODEL);
        	int dpi = ctx.getResources().getDisplayMetrics().densityDpi;
        	String serial = Build.SERIAL;
        	String imsi = DeviceUtil.getImsi(ctx);
        	String imei = DeviceUtil.getImei(ctx);
        	String resolution = DeviceUtil.getResolution(ctx);
        	String channel = GlobalUtil.getChannel(ctx);
        	String ip = NetworkUtil.getLocalIpAddress();
        	String phone = DeviceUtil.getMsisdn(ctx);
        	// Only the first three entries of network are passed to launchJson, in order. A
        	// shorter array throws inside the try, and the catch absorbs it.
        	String[] network = NetworkUtil.getActiveNetworkDetails(ctx);
        	String abi = Build.CPU_ABI;
        	LogService.enqueueLog(ctx, LogEvents.launchJson(sdk, resolution, device, ver_code, imei, network[0], network[1], network[2], u_id, serial, ip, phone, channel, imsi, dpi, abi));
        } catch(Exception e) {
        	// launch logging is best effort
        }
        
        return null;
    }

    protected final Object doInBackground(Object[] params)
    {
        return run();
    }

    private SplashHandler splashHandler;
}
