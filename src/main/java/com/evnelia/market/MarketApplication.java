package com.evnelia.market;

import android.app.Application;

import com.evnelia.market.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MarketApplication extends Application
{
  private String updateMessage;
  private ConcurrentHashMap appCache;
  private String updateUrl;
  private boolean updateRequired;
  private boolean updateAvailable;

  public final String getUpdateMessage()
  {
    return this.updateMessage;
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

  public final void setUpdateMessage(String updateMessage)
  {
    this.updateMessage = updateMessage;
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

  public final void setUpdateAvailable(boolean updateAvailable)
  {
    this.updateAvailable = updateAvailable;
  }

  public final void setUpdateUrl(String updateUrl)
  {
    this.updateUrl = updateUrl;
  }

  public final void setUpdateRequired(boolean updateRequired)
  {
    this.updateRequired = updateRequired;
  }

  public final boolean isUpdateAvailable()
  {
    return this.updateAvailable;
  }

  public final AppInfo getAppInfo(String paramString)
  {
    AppInfo localAppInfo = null;
    if (this.appCache != null)
      localAppInfo = (AppInfo)this.appCache.get(paramString);
    return localAppInfo;
  }

  public final boolean isUpdateRequired()
  {
    return this.updateRequired;
  }

  public final String getUpdateUrl()
  {
    return this.updateUrl;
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
