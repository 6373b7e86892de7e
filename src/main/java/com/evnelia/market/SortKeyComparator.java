package com.evnelia.market;

import com.evnelia.market.model.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders AppInfo by minSdk, then by display name. Both arguments must be AppInfo, or the cast
 * throws ClassCastException.
 */
final class SortKeyComparator implements Comparator
{
    private int sortOrder;
    private AbsActivityAppListManager manager;

    SortKeyComparator(AbsActivityAppListManager manager1)
    {
        super();
        manager = manager1;
        sortOrder = 1;
    }

    public final int compare(Object obj, Object obj1)
    {
    	AppInfo localFileInfo1 = (AppInfo)obj;
    	AppInfo localFileInfo2 = (AppInfo)obj1;
        int i;

        int sortKey1 = localFileInfo1.minSdk;
        int sortKey2 = localFileInfo2.minSdk;

        if(sortKey1 - sortKey2 == 0)
        {
        	String SName1 = null;
			// A null label falls back to description, so unlabelled entries still sort by some
			// text.
			if(localFileInfo1.label == null)
				SName1 = localFileInfo1.description;
			else
				SName1 = localFileInfo1.label.toString();
          	
			String SName2 = null;
			if(localFileInfo2.label == null)
				SName2 = localFileInfo2.description;
			else
				SName2 = localFileInfo2.label.toString();
          	
          	// Collator compares names by the rules of the default locale.
          	Collator localCollator = Collator.getInstance();
          	i = localCollator.compare(SName1, SName2)*sortOrder;
        }
        else
        {
        	i = (sortKey1 - sortKey2)*sortOrder;
        }	
        return i;
    }
}
