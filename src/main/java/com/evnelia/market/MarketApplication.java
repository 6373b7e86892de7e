/*
 * Application object holding process-wide state: a lazily created map of AppInfo records keyed by
 * their description field, plus the self-update flag, mandatory flag, URL and message that the
 * splash screen copies in. The cache is created on first write and dropped entirely on low memory
 * or termination, so reads must allow for it being null and return null in that case.
 */
package com.evnelia.market;

import android.app.Application;

import com.evnelia.market.model.AppInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MarketApplication extends Application
{
  private String updateMessage;
  /**
   * Keys are AppInfo.description values; ConcurrentHashMap accepts no null keys, so each stored
   * AppInfo needs a non-null description.
   */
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
    // A later record with the same description replaces the earlier one.
    this.appCache.put(appInfo.description, appInfo);
  }

  public final void setUpdateMessage(String updateMessage)
  {
    this.updateMessage = updateMessage;
  }

  public final void replaceAppInfos(ArrayList appInfos)
  {
    // A null list clears the cache; a non-null list is merged in, so entries missing from the list
    // stay and duplicate descriptions keep the last record seen.
    if (appInfos == null)
    {
      if (this.appCache != null)
        this.appCache.clear();
      return;
    }
    if (this.appCache == null)
      this.appCache = new ConcurrentHashMap();
    Iterator iterator = appInfos.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      AppInfo appInfo = (AppInfo)iterator.next();
      this.appCache.put(appInfo.description, appInfo);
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

  /**
   * The argument is matched against description keys; the result is null when the cache was never
   * created or was dropped.
   */
  public final AppInfo getAppInfo(String packageName)
  {
    AppInfo appInfo = null;
    if (this.appCache != null)
      appInfo = (AppInfo)this.appCache.get(packageName);
    return appInfo;
  }

  public final boolean isUpdateRequired()
  {
    return this.updateRequired;
  }

  public final String getUpdateUrl()
  {
    return this.updateUrl;
  }

  public final void removeAppInfo(String packageName)
  {
    if (this.appCache == null)
      return;
    this.appCache.remove(packageName);
  }

  public void onLowMemory()
  {
    // Dropping the map releases every cached record; the next addAppInfo or replaceAppInfos
    // creates a fresh one.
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
