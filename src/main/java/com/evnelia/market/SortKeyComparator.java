/*
 * Orders AppInfo items by minSdk, ascending, and breaks ties by display name with the default
 * locale's Collator. The label is used when present and description otherwise.
 */
package com.evnelia.market;

import com.evnelia.market.model.AppInfo;

import java.text.Collator;
import java.util.Comparator;

final class SortKeyComparator implements Comparator
{
    private int sortOrder;
    private AbsActivityAppListManager manager;

    SortKeyComparator(AbsActivityAppListManager manager)
    {
        super();
        this.manager = manager;
        sortOrder = 1;
    }

    public final int compare(Object first, Object second)
    {
    	AppInfo app1 = (AppInfo)first;
    	AppInfo app2 = (AppInfo)second;
        int i;

        int sortKey1 = app1.minSdk;
        int sortKey2 = app2.minSdk;

        if(sortKey1 - sortKey2 == 0)
        {
        	String name1 = null;
			if(app1.label == null)
				name1 = app1.description;
			else
				name1 = app1.label.toString();
          	
			String name2 = null;
			if(app2.label == null)
				name2 = app2.description;
			else
				name2 = app2.label.toString();
          	
          	i = Collator.getInstance().compare(name1, name2)*sortOrder;
        }
        else
        {
        	// With different keys the raw difference is returned, so minSdk 9 against 14 gives -5,
        	// and callers of Comparator use only its sign.
        	i = (sortKey1 - sortKey2)*sortOrder;
        }	
        return i;
    }
}
