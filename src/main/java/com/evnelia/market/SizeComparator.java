/*
 * Orders items by size: AppInfo by its minVersion field, ApplicationInfo by the APK length at
 * sourceDir, and File by its length. Both arguments are cast to the first argument's type, and
 * items of any other type compare equal.
 */
package com.evnelia.market;

import android.content.pm.ApplicationInfo;

import com.evnelia.market.model.AppInfo;

import java.io.File;
import java.util.Comparator;

final class SizeComparator implements Comparator
{
    private int sortOrder;
    private AbsActivityAppListManager manager;
    
    SizeComparator(AbsActivityAppListManager manager)
    {
        super();
        this.manager = manager;
        sortOrder = 1;
    }

    public final int compare(Object first, Object second)
    {
        int i;
        int size1;
        int size2;
        if(first instanceof AppInfo)
        {
            size1 = ((AppInfo)first).minVersion;
            size2 = ((AppInfo)second).minVersion;
        } else
        if(first instanceof ApplicationInfo)
        {
            size1 = (int)(new File(((ApplicationInfo)first).sourceDir)).length();
            size2 = (int)(new File(((ApplicationInfo)second).sourceDir)).length();
        } else
        if(first instanceof File)
        {
            size1 = (int)((File)first).length();
            size2 = (int)((File)second).length();
        } else
        {
            size2 = 0;
            size1 = 0;
        }
        // Only the sign is kept, so sizes 500 and 2000 give -1, which is then multiplied by
        // sortOrder (1 here, so ascending).
        if(size1 == size2)
            i = 0;
        else
        if(size1 < size2)
            i = -1;
        else
            i = 1;
        
        return i * sortOrder;
    }
}
