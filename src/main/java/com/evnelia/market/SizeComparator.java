package com.evnelia.market;

import android.content.pm.ApplicationInfo;

import com.evnelia.market.model.AppInfo;

import java.io.File;
import java.util.Comparator;

/**
 * Orders AppInfo by minVersion, ApplicationInfo by the length of the file at sourceDir, and File
 * by length. Both arguments must be the same type as the first, or the cast throws.
 */
final class SizeComparator implements Comparator
{
    private int sortOrder;
    private AbsActivityAppListManager manager;
    
    SizeComparator(AbsActivityAppListManager manager1)
    {
        super();
        manager = manager1;
        sortOrder = 1;
    }

    public final int compare(Object obj, Object obj1)
    {
        int i;
        int j;
        int i1;
        int j1;
        if(obj instanceof AppInfo)
        {
            i = ((AppInfo)obj).minVersion;
            j = ((AppInfo)obj1).minVersion;
            i1 = i;
            j1 = j;
        } else
        if(obj instanceof ApplicationInfo)
        {
            long k = (new File(((ApplicationInfo)obj).sourceDir)).length();
            long l = (new File(((ApplicationInfo)obj1).sourceDir)).length();
            i1 = (int)k;
            j1 = (int)l;
        } else
        if(obj instanceof File)
        {
            int i2 = (int)((File)obj).length();
            int j2 = (int)((File)obj1).length();
            i1 = i2;
            j1 = j2;
        } else
        {
            // Any other type compares as equal.
            j1 = 0;
            i1 = 0;
        }
        if(i1 == j1)
            i = 0;
        else
        if(i1 < j1)
            i = -1;
        else
            i = 1;
        
        // sortOrder is always 1 here, so the order is ascending.
        return i * sortOrder;
    }
}
