package com.evnelia.market;

import android.content.pm.ApplicationInfo;

import com.evnelia.market.model.AppInfo;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;

/**
 * Sorts by display name with the default-locale Collator. Both arguments must be the same type.
 */
final class NameCollatorComparator implements Comparator
{
     NameCollatorComparator(AbsActivityAppListManager manager1)
    {
        super();
        manager = manager1;
        sortOrder = 1;
        collator = Collator.getInstance();
    }

    public final int compare(Object obj, Object obj1)
    {
    	String s = null;
    	String s1 = null;
    	
    	
    	if(obj instanceof AppInfo){
    		AppInfo d1 = (AppInfo)obj;
    		AppInfo d2 = (AppInfo)obj1;
    		// A null label falls back to description.
    		if(d1.label == null)
    			s = d1.description;
    		else
    			s = d1.label;
    		if( d2.label == null)
    			s1 = d2.description;
    		else
    			s1 = d2.label;
    	}
        else if(obj instanceof ApplicationInfo)
        {
        	ApplicationInfo h1 = (ApplicationInfo)obj;
        	ApplicationInfo h2 = (ApplicationInfo)obj1;
        	// Installed apps are looked up in appInfos by package name. Without an entry, the
        	// package name itself is the sort text.
        	AppInfo a1  = (AppInfo)manager.appInfos.get(h1.packageName);
        	AppInfo a2 = (AppInfo)manager.appInfos.get(h2.packageName);
        	 
        	if(a1 == null)
        		s = h1.packageName;
        	else
        		s = a1.label;
        	if(a2 == null)
        		s1 = h2.packageName;
        	else
        		s1 = a2.label;
        }else if(obj instanceof File)
        {
        	File f1 = (File)obj;
        	File f2 = (File)obj1;
        	// Files are keyed by absolute path instead. Without an entry, the file name is used.
        	AppInfo a1 = (AppInfo)manager.appInfos.get(f1.getAbsolutePath());
        	AppInfo a2 = (AppInfo)manager.appInfos.get(f2.getAbsolutePath());
        	if(a1 == null)
        		s = f1.getName();
        	else
        		s = a1.label;
        	if(a2 == null)
        		s1 = f2.getName();
        	else
        		s1 = a2.label;
        }
        // sortOrder is always 1, so names sort ascending.
        return collator.compare(s, s1)*sortOrder;
    }

    private int sortOrder;
    private AbsActivityAppListManager manager;
    private Collator collator;
}
