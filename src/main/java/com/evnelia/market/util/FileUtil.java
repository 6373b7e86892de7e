/*
 * Provides file helpers for reading an asset as text, finding files by name suffix and copying one
 * file to another. listFiles relies on FileNameFilter, which fills the result list while the
 * directory is being listed and rejects every entry itself, so the array that File.listFiles
 * returns is not used.
 */
package com.evnelia.market.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileUtil
{
		private static final String tag = FileUtil.class.getSimpleName();
		
		/**
		 * Returns the asset's lines, each ending in CRLF whatever the original line endings were.
		 * On an I/O error it returns whatever was read so far, which may be empty.
		 */
		public static String readAssetFile(Context context, String fileName)
		{
		     StringBuffer text = new StringBuffer();
		     try
		     {
		       InputStream in = context.getAssets().open(
		         fileName);
		       // Decodes the bytes with the platform default charset.
		       InputStreamReader streamReader = new InputStreamReader(
		         in);
		       BufferedReader reader = new BufferedReader(
		         streamReader);
		       String lineText;
		       for (;;)
		       {
		        lineText = reader.readLine();
		         if (lineText == null)
		           break;
		         text.append(lineText).append("\r\n");
		       }
		       reader.close();
		     }
		     catch (IOException e)
		     {
		       e.printStackTrace();
		     }

      return text.toString();
    }
	 /**
	  * The suffix is matched against the lowercased file name, and a null or empty suffix collects
	  * every file. The list stays empty if the directory cannot be listed.
	  */
	 public static ArrayList listFiles(File directory,String nameSuffix,boolean recursive)
	    {
	        ArrayList matchedFiles = new ArrayList();
	        FileNameFilter filter = new FileNameFilter(nameSuffix, matchedFiles, recursive);
	        directory.listFiles(filter);
	        return matchedFiles;										
	    }	   
	 public static void copyFile(File fromFile,File toFile) throws IOException
	   {
	       // Both files are closed, also when opening, reading or writing fails.
	       try (FileInputStream ins = new FileInputStream(fromFile);
	       InputStream in = new BufferedInputStream(ins,32768);
	        FileOutputStream outs = new FileOutputStream(toFile);
	        OutputStream out = new BufferedOutputStream(outs,32768)) {
	        // Copies in 4 KB chunks through 32 KB buffers. An existing target file is overwritten.
	        byte[] b = new byte[4096];
	        int read;
	        while ((read = in.read(b)) != -1) {
	            out.write(b, 0, read);
	        }
	       }
	   }
}
