/*
 * Compresses a byte array with zlib deflate at the default level, draining the output through a 1
 * KB buffer into a growing stream.
 */
package com.evnelia.market.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflateUtil
{
  public static byte[] deflate(byte[] input)
  {
    Deflater deflater = new Deflater();
    deflater.reset();
    deflater.setInput(input);
    deflater.finish();
    // This is only the initial capacity, and the stream grows if the output is larger.
    ByteArrayOutputStream out = new ByteArrayOutputStream(input.length);
    // Falls back to the uncompressed input if deflating fails
    byte[] result = input;
    try
    {
      byte[] buffer = new byte[1024];
      // finish() was called first, so this loop drains all remaining output until the stream ends,
      // writing up to 1024 bytes per pass.
      while (!deflater.finished())
      {
        int count = deflater.deflate(buffer);
        out.write(buffer, 0, count);
      }
      result = out.toByteArray();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        out.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    // Frees the deflater's native memory once the output has been copied.
    deflater.end();
    return result;
  }
}
