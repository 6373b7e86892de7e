/*
 * Orders AppInfo, ApplicationInfo or File items by display name, using the default locale's
 * Collator. Both arguments are cast to the first argument's type. ApplicationInfo and File items
 * take their name from the manager's appInfos map when it has an entry, and otherwise from the
 * package name or file name. The result is multiplied by sortOrder.
 */
package com.evnelia.market;

import android.content.pm.ApplicationInfo;

import com.evnelia.market.model.AppInfo;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;

final class NameCollatorComparator implements Comparator
{
     NameCollatorComparator(AbsActivityAppListManager manager)
    {
        super();
        this.manager = manager;
        // Only 1 is ever assigned to sortOrder, so the order is always ascending.
        sortOrder = 1;
        collator = Collator.getInstance();
    }

    public final int compare(Object first, Object second)
    {
    	String name1 = null;
    	String name2 = null;
    	
    	
    	if(first instanceof AppInfo){
    		AppInfo d1 = (AppInfo)first;
    		AppInfo d2 = (AppInfo)second;
    		// For AppInfo items, description stands in for a null label.
    		if(d1.label == null)
    			name1 = d1.description;
    		else
    			name1 = d1.label;
    		if( d2.label == null)
    			name2 = d2.description;
    		else
    			name2 = d2.label;
    	}
        else if(first instanceof ApplicationInfo)
        {
        	ApplicationInfo h1 = (ApplicationInfo)first;
        	ApplicationInfo h2 = (ApplicationInfo)second;
        	AppInfo a1  = (AppInfo)manager.appInfos.get(h1.packageName);
        	AppInfo a2 = (AppInfo)manager.appInfos.get(h2.packageName);
        	 
        	if(a1 == null)
        		name1 = h1.packageName;
        	else
        		name1 = a1.label;
        	if(a2 == null)
        		name2 = h2.packageName;
        	else
        		name2 = a2.label;
        }else if(first instanceof File)
        {
        	File f1 = (File)first;
        	File f2 = (File)second;
        	AppInfo a1 = (AppInfo)manager.appInfos.get(f1.getAbsolutePath());
        	AppInfo a2 = (AppInfo)manager.appInfos.get(f2.getAbsolutePath());
        	if(a1 == null)
        		name1 = f1.getName();
        	else
        		name1 = a1.label;
        	if(a2 == null)
        		name2 = f2.getName();
        	else
        		name2 = a2.label;
        }
        // Collation differs from String.compareTo: "mail" sorts before "Maps" because letters
        // outweigh case, whereas compareTo puts "Maps" first since 'M' precedes 'm'.
        return collator.compare(name1, name2)*sortOrder;
    }

    private int sortOrder;
    private AbsActivityAppListManager manager;
    private Collator collator;
}
