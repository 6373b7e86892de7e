package com.evnelia.market;

import android.app.Application;

import com.evnelia.market.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MarketApplication extends Application
{
  private String channelId;
  private ConcurrentHashMap appCache;
  private String userId;
  private boolean notifyEnabled;
  private boolean syncEnabled;

  public final String getChannelId()
  {
    return this.channelId;
  }

  public final void addAppInfo(AppInfo appInfo)
  {
    if (appInfo == null)
      return;
    if (this.appCache == null)
      this.appCache = new ConcurrentHashMap();
    ConcurrentHashMap localConcurrentHashMap = this.appCache;
    String description = appInfo.description;
    localConcurrentHashMap.put(description, appInfo);
  }

  public final void setChannelId(String paramString)
  {
    this.channelId = paramString;
  }

  public final void replaceAppInfos(ArrayList appInfos)
  {
    if (appInfos == null)
    {
      if (this.appCache != null)
        this.appCache.clear();
      return;
    }
    if (this.appCache == null)
      this.appCache = new ConcurrentHashMap();
    Iterator localIterator = appInfos.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;
      AppInfo localAppInfo = (AppInfo)localIterator.next();
      ConcurrentHashMap localConcurrentHashMap = this.appCache;
      String description = localAppInfo.description;
      localConcurrentHashMap.put(description, localAppInfo);
    }
  }

  public final void setSyncEnabled(boolean syncEnabled)
  {
    this.syncEnabled = syncEnabled;
  }

  public final void setUserId(String paramString)
  {
    this.userId = paramString;
  }

  public final void setNotifyEnabled(boolean notifyEnabled)
  {
    this.notifyEnabled = notifyEnabled;
  }

  public final boolean isSyncEnabled()
  {
    return this.syncEnabled;
  }

  public final AppInfo getAppInfo(String paramString)
  {
    AppInfo localAppInfo = null;
    if (this.appCache != null)
      localAppInfo = (AppInfo)this.appCache.get(paramString);
    return localAppInfo;
  }

  public final boolean isNotifyEnabled()
  {
    return this.notifyEnabled;
  }

  public final String getUpdateUserId()
  {
    return this.userId;
  }

  public final void removeAppInfo(String paramString)
  {
    if (this.appCache == null)
      return;
    this.appCache.remove(paramString);
  }

  public void onLowMemory()
  {
    if (this.appCache != null)
    {
      this.appCache.clear();
      this.appCache = null;
    }
    super.onLowMemory();
  }

  public void onTerminate()
  {
    if (this.appCache != null)
    {
      this.appCache.clear();
      this.appCache = null;
    }
    super.onTerminate();
  }
}
