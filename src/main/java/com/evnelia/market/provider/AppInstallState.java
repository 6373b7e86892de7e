/*
 * Lists the install and update states an app passes through, from downloading to installed, failed
 * or uninstalled.
 */
package com.evnelia.market.provider;

public enum AppInstallState
{
  UNKNOW, 
  INSTALL_DOWNLOADING, 
  INSTALL_DOWNLOAD_FAILED, 
  WAIT_INSTALL, 
  INSTALLING, 
  INSTALLED, 
  INSTALL_FAILED, 
  UPDATE_DOWNLOADING, 
  UPDATE_DOWNLOAD_FAILED, 
  WAIT_UPDATE, 
  UPDATING, 
  UPDATE_FAILED, 
  UPDATED, 
  UNINSTALLED;
}
