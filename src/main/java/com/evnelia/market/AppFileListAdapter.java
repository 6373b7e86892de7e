/*
 * Binds list rows for hosts of type ActivityListAppManage, ActivityListAppDownload or
 * ActivityListAppBackup, where each item is either an installed ApplicationInfo or a File. getView
 * reuses a ViewHolder kept in the row's tag and resets its buttons to a default state. It then
 * fills the row from the host's shared AppInfo map when that map has an entry, and otherwise from
 * package, file and version data it reads directly. The host's type and its currentTab decide
 * which action, install and delete buttons show and what tag each one carries. Every button tag
 * ends up in the form "position-action", and all three buttons share one click listener built with
 * this adapter.
 */
package com.evnelia.market;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evnelia.market.log.PageInfo;
import com.evnelia.market.model.AppInfo;
import com.evnelia.market.util.IconCache;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class AppFileListAdapter extends ArrayAdapter
{
	private static final String TAG = AppFileListAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    Context context;
    private PackageManager packageManager;
    /**
     * One listener, created with a reference to this adapter, is attached to the action, install
     * and delete buttons of every inflated row.
     */
    private OnClickListener itemClickListener = new ManageActionListener(this);

    /**
     * Shared with the host through getAppInfoMap and holds AppInfo values. getView looks up
     * ApplicationInfo items by package name and File items by absolute path.
     */
    ConcurrentHashMap appInfoMap = null;
    AppInfo selectedApp;
    /**
     * In this class only markDirty sets it, and isDirty reports it.
     */
    boolean dirty = false;
    /**
     * Set only when the host is a download or backup list activity, so it stays null for every
     * other host, including ActivityListAppManage.
     */
    Handler callbackHandler;
    
    public AppFileListAdapter(Context context, ArrayList items)
    {
        // Resource id 0 is passed because getView inflates its own row layout instead of relying
        // on ArrayAdapter's default view.
        super(context, 0, items);
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.context = context;
        packageManager = context.getPackageManager();
        // The context must be an AbsActivityAppListManager, and any other context makes this cast
        // throw ClassCastException.
        appInfoMap = ((AbsActivityAppListManager)context).getAppInfoMap();
        if(this.context instanceof ActivityListAppDownload)
        	callbackHandler = ((ActivityListAppDownload)context).getHandler();
        else if(this.context instanceof ActivityListAppBackup)
        	callbackHandler = ((ActivityListAppBackup)context).getHandler();
    }

    // Log source of the hosting list activity, used by the click listener
    static PageInfo getPageLog(AppFileListAdapter adapter)
    {
        // Hosts other than the three list activities get a fresh PageInfo.
        PageInfo source = new PageInfo();
        if(adapter.context instanceof ActivityListAppManage)
            source = ((ActivityListAppManage)adapter.context).getPageLog();
        else if(adapter.context instanceof ActivityListAppDownload)
            source = ((ActivityListAppDownload)adapter.context).getPageLog();
        else if(adapter.context instanceof ActivityListAppBackup)
            source = ((ActivityListAppBackup)adapter.context).getPageLog();
        return source;
    }

    public final void markDirty()
    {
        dirty = true;
    }

    public final boolean isDirty()
    {
        return dirty;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        View result = null;
        
        // A recycled view is reused only if its tag is a ViewHolder. Otherwise a new row is
        // inflated against parent without being attached, which leaves the list to add it.
        if(view == null || !(view.getTag() instanceof ViewHolder))
        {
            result = inflater.inflate(R.layout.listitem_app_content, parent, false);
        	viewHolder = new ViewHolder();
        	viewHolder.itemLayout = (LinearLayout)result.findViewById(R.id.list_item_bg);
            viewHolder.logoView = (ImageView)result.findViewById(R.id.list_item_logo);
            viewHolder.nameView = (TextView)result.findViewById(R.id.list_item_file_name);
            viewHolder.sizeView = (TextView)result.findViewById(R.id.list_item_app_size);
            viewHolder.actionButton = (TextView)result.findViewById(R.id.list_item_install);
            viewHolder.starView = (RatingBar)result.findViewById(R.id.list_item_star);
            viewHolder.categoryView = (TextView)result.findViewById(R.id.list_item_category);
            viewHolder.installButton = (TextView)result.findViewById(R.id.list_item_backup);
            viewHolder.deleteButton = (TextView)result.findViewById(R.id.list_item_delete);
            
            // Listeners are attached once per inflated row rather than on every bind; only the
            // tags change between binds.
            viewHolder.actionButton.setOnClickListener(itemClickListener);
            viewHolder.installButton.setOnClickListener(itemClickListener);
            viewHolder.deleteButton.setOnClickListener(itemClickListener);
            
            result.setTag(viewHolder);
        } else {
        	result = view;
        	viewHolder = (ViewHolder)view.getTag();
        }
        
        // Odd positions get the grey selector and even positions the white one, so rows 0 and 2
        // are white and rows 1 and 3 grey. The background is reapplied on every bind, so the
        // stripes stay correct on recycled views.
        if(position%2 != 0) {
        	viewHolder.itemLayout.setBackgroundResource(R.drawable.list_selector_grey);
        } else {
        	viewHolder.itemLayout.setBackgroundResource(R.drawable.list_selector_white);
        }
        
        // Resets a possibly recycled row: the rating is hidden (8 is View.GONE), the category is
        // shown (0 is View.VISIBLE), and only the action button is visible. Every button is tagged
        // "empty" so that actions from a previous row never carry over.
        viewHolder.starView.setVisibility(8);
        viewHolder.categoryView.setVisibility(0);
        viewHolder.actionButton.setTag("empty");
        viewHolder.actionButton.setVisibility(0);
        viewHolder.installButton.setTag("empty");
        viewHolder.installButton.setVisibility(8);
        viewHolder.deleteButton.setTag("empty");
        viewHolder.deleteButton.setVisibility(8);
        
        // An item that is neither ApplicationInfo nor File keeps this reset state and only gains
        // the position-prefixed tags at the end.
        Object item = getItem(position);
        String appSize = "";
        if(item instanceof ApplicationInfo)
        {
            ApplicationInfo baseInfo = (ApplicationInfo)item;
            AppInfo appInfo = (AppInfo)appInfoMap.get(baseInfo.packageName);
            if(appInfo == null)
            {
                IconCache.getInstance();
                viewHolder.logoView.setImageDrawable(IconCache.getDefaultIcon(context));
                viewHolder.nameView.setText(baseInfo.packageName);
                // With no AppInfo entry, the size shown is the byte length of the APK at
                // sourceDir, formatted by Formatter into a locale-dependent string.
                long fileSize = (new File(baseInfo.sourceDir)).length();
                appSize = Formatter.formatFileSize(context, fileSize);
                viewHolder.sizeView.setText(appSize);
                PackageInfo packageInfo = null;
                try
                {
                    // A package that can no longer be found throws NameNotFoundException. The
                    // trace is printed and the category line falls back to a placeholder version.
                    packageInfo = packageManager.getPackageInfo(baseInfo.packageName, 0);
                }
                catch(NameNotFoundException e)
                {
                    e.printStackTrace();
                }
                if(packageInfo != null)
                    viewHolder.categoryView.setText(context.getString(R.string.version) + packageInfo.versionName);
                else
                    viewHolder.categoryView.setText(context.getString(R.string.version) + "unknow");
            } else
            {
            	viewHolder.logoView.setImageDrawable(appInfo.icon);
            	viewHolder.nameView.setText(appInfo.label);
                // With an AppInfo entry, the size line formats its minVersion field as a file size
                // and the version line shows its publisher field.
                appSize = Formatter.formatFileSize(context, appInfo.minVersion);
                viewHolder.sizeView.setText(appSize);
                viewHolder.categoryView.setText(context.getString(R.string.version) + appInfo.publisher);
            }
            // On the manage host, currentTab 1 turns the action button into a red uninstall button
            // tagged "uninstall". Other tabs keep the reset tag "empty".
            if(context instanceof ActivityListAppManage)
            {
            	int mState = ((ActivityListAppManage)context).currentTab;
                if(mState == 1)
                {
                	viewHolder.actionButton.setText(R.string.uninstall);
                	viewHolder.actionButton.setBackgroundResource(R.drawable.red);
                	viewHolder.actionButton.setTag("uninstall");
                }
            } else
            if(context instanceof ActivityListAppBackup)
            {
            	// On the backup host with currentTab 1, a free AppInfo gets a yellow free label
            	// whose tag stays "empty". Anything else, including an item with no map entry,
            	// gets a red backup button tagged "backup".
            	int mState = ((ActivityListAppBackup)context).currentTab;
                if(mState == 1)
                {
                    if(appInfo != null && appInfo.isFree)
                    {
                    	viewHolder.actionButton.setText(R.string.free);
                    	viewHolder.actionButton.setBackgroundResource(R.drawable.yellow);
                    } else
                    {
                    	viewHolder.actionButton.setText(R.string.backup);
                    	viewHolder.actionButton.setBackgroundResource(R.drawable.red);
                    	viewHolder.actionButton.setTag("backup");
                    }
                }
            }
        } else
        if(item instanceof File)
        {
            File f = (File)item;
            AppInfo appInfo = (AppInfo)appInfoMap.get(f.getAbsolutePath());
            // A file with no AppInfo entry shows its name and byte length, hides the action button
            // and offers only a red delete button tagged "downloaded_delete", for any host.
            if(appInfo == null)
            {
                IconCache.getInstance();
            	viewHolder.logoView.setImageDrawable(IconCache.getDefaultIcon(context));
                viewHolder.nameView.setText(f.getName());
                long fileSize = f.length();
                appSize = Formatter.formatFileSize(context, fileSize);
                viewHolder.sizeView.setText(appSize);
                viewHolder.categoryView.setText("");
                viewHolder.actionButton.setVisibility(8);
                viewHolder.deleteButton.setVisibility(0);
                viewHolder.deleteButton.setText(R.string.delete);
                viewHolder.deleteButton.setBackgroundResource(R.drawable.red);
                viewHolder.deleteButton.setTag("downloaded_delete");
            } else
            {
            	viewHolder.logoView.setImageDrawable(appInfo.icon);
            	viewHolder.nameView.setText(appInfo.label);
                appSize = Formatter.formatFileSize(context, appInfo.minVersion);
                viewHolder.sizeView.setText(appSize);
                viewHolder.categoryView.setText(context.getString(R.string.version) + appInfo.publisher);
            }
            // On the download host, only files with an AppInfo entry get the green install button
            // tagged "downloaded_install" plus a delete button. Files without an entry keep the
            // delete button set just above.
            if(context instanceof ActivityListAppDownload)
            {
                if(appInfo != null)
                {
                	viewHolder.actionButton.setVisibility(8);
                	viewHolder.installButton.setVisibility(0);
                	viewHolder.installButton.setText(R.string.install);
                	viewHolder.installButton.setBackgroundResource(R.drawable.green);
                	viewHolder.installButton.setTag("downloaded_install");
                	viewHolder.deleteButton.setVisibility(0);
                	viewHolder.deleteButton.setText(R.string.delete);
                	viewHolder.deleteButton.setBackgroundResource(R.drawable.red);
                	viewHolder.deleteButton.setTag("downloaded_delete");
                }
            } else
            if(context instanceof ActivityListAppBackup)
            {
            	// On the backup host every file, known or not, gets install and delete buttons
            	// tagged "backuped_install" and "backuped_delete". This replaces the
            	// "downloaded_delete" tag given to unknown files.
            	viewHolder.actionButton.setVisibility(8);
            	viewHolder.installButton.setVisibility(0);
            	viewHolder.installButton.setText(R.string.install);
            	viewHolder.installButton.setBackgroundResource(R.drawable.green);
            	viewHolder.installButton.setTag("backuped_install");
            	viewHolder.deleteButton.setVisibility(0);
            	viewHolder.deleteButton.setText(R.string.delete);
            	viewHolder.deleteButton.setBackgroundResource(R.drawable.red);
            	viewHolder.deleteButton.setTag("backuped_delete");
            }
        }
        // Prefixes each tag with the row position, so row 3 with an uninstall button yields
        // "3-uninstall" and its hidden delete button "3-empty". The tag alone then carries both
        // the row and the action.
        viewHolder.actionButton.setTag(position + "-" + viewHolder.actionButton.getTag());
        viewHolder.installButton.setTag(position + "-" + viewHolder.installButton.getTag());
        viewHolder.deleteButton.setTag(position + "-" + viewHolder.deleteButton.getTag());
        return result;
    }
}
