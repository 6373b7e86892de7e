/*
 * Collects files during File.listFiles by using the filter callback as a visitor. Files whose
 * lowercased name ends with the suffix, or every file when the suffix is empty, are added to a
 * shared list. When recursive is set, directories are walked the same way.
 */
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

  FileNameFilter(String nameSuffix, ArrayList collected, boolean recursive)
  {
    this.nameSuffix = nameSuffix;
    this.collected = collected;
    this.recursive = recursive;
  }

  // Matches are gathered into the list; the filter itself never accepts anything.
  public final boolean accept(File file)
  {
    if (file.isFile())
    {
      // The file name is lowercased but the suffix is not, so only a lowercase suffix can match.
      if (StringUtil.isEmpty(this.nameSuffix)){
			 this.collected.add(file);
      }
      else if (file.getName().toLowerCase().endsWith(this.nameSuffix))
         this.collected.add(file);
    }
    else if ((this.recursive) && (file.isDirectory()))
      try
      {
        // Reuses this filter on the subdirectory, so matches found there go into the same list and
        // deeper levels recurse in turn.
        file.listFiles(this);
      }
      catch (Exception e)
      {
        e.getLocalizedMessage();
      }
    return false;
  }
}
