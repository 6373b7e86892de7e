/*
 * Answers one request on an object stream. It reads an Integer code, writes back a JSON string of
 * device identifiers and storage sizes built by LogEvents.mapEventJson, and then posts message 101
 * carrying the code to ActivityHubListen's handler. It returns true when all steps succeed and
 * false if any of them throws.
 */
package com.evnelia.market;

import android.os.Message;

import com.evnelia.market.log.LogEvents;
import com.evnelia.market.util.DeviceUtil;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

public final class PhoneInfoSender
{
  private String cacheKey;
  private ActivityHubListen hubActivity;

  public PhoneInfoSender(ActivityHubListen hubListen)
  {
    this.hubActivity = hubListen;
    this.cacheKey = "PhoneInfo1";
  }

  public final boolean sendPhoneInfo(ObjectInputStream objIn, ObjectOutputStream objOut)
  {
    try
    {
      // The read blocks until the peer sends an object; a non-Integer object fails the cast and
      // ends in the catch, which returns false.
      Integer code = (Integer)objIn.readObject();
      HashMap params = new HashMap();
      params.put("imei", DeviceUtil.getImei(hubActivity.context));
      params.put("imsi", DeviceUtil.getImsi(hubActivity.context));
      params.put("msisdn", DeviceUtil.getMsisdn(hubActivity.context));
      // total_size and sd_total_size both carry the external storage total.
      params.put("total_size", ActivityHubListen.getExternalTotalBytes());
      params.put("sd_available_size",ActivityHubListen.getExternalFreeBytes());
      params.put("sd_total_size", ActivityHubListen.getExternalTotalBytes());
      params.put("nada_available_size", ActivityHubListen.getDataFreeBytes());
      params.put("nada_total_size", ActivityHubListen.getDataTotalBytes());

      String output = LogEvents.mapEventJson(params);
      objOut.writeObject(output);
      Message message = Message.obtain();
      message.what = 101;
      // The code is sent as a String because ListenMessageHandler casts obj to String.
      message.obj = code.toString();
      hubActivity.handler.sendMessage(message);
      return true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }
}
