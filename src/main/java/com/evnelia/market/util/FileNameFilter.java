package com.evnelia.market.util;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

final class FileNameFilter
  implements FileFilter
{
  private String nameSuffix;
  private ArrayList collected;
  private boolean recursive;

  FileNameFilter(String paramString, ArrayList paramArrayList, boolean paramBoolean)
  {
    this.nameSuffix = paramString;
    this.collected = paramArrayList;
    this.recursive = paramBoolean;
  }

  // Matches are gathered into the list; the filter itself never accepts anything.
  public final boolean accept(File paramFile)
  {
    if (paramFile.isFile())
    {
      // An empty suffix collects every file; otherwise the lowercased name is matched, so only a
      // lowercase suffix can match.
      if (StringUtil.isEmpty(this.nameSuffix)){
			 this.collected.add(paramFile);
      }
      else if (paramFile.getName().toLowerCase().endsWith(this.nameSuffix))
         this.collected.add(paramFile);
    }
    else if ((this.recursive) && (paramFile.isDirectory()))
      try
      {
        // Recursion reuses this filter, so nested matches land in the same list; errors from a
        // subdirectory are swallowed.
        paramFile.listFiles(this);
      }
      catch (Exception localException)
      {
        localException.getLocalizedMessage();
      }
    return false;
  }
}
