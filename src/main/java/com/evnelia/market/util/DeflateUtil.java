package com.evnelia.market.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflateUtil
{
  /**
   * Compresses the whole input in one pass into zlib format; a null input throws before the try.
   */
  public static byte[] deflate(byte[] paramArrayOfByte)
  {
    Deflater localDeflater = new Deflater();
    localDeflater.reset();
    localDeflater.setInput(paramArrayOfByte);
    localDeflater.finish();
    int i = paramArrayOfByte.length;
    // Starts the buffer at the input size, which compressed output usually fits.
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(i);
    // Falls back to the uncompressed input if deflating fails
    byte[] arrayOfByte1 = paramArrayOfByte;
    try
    {
      byte[] arrayOfByte = new byte[1024];
      // finished() turns true only after finish() and once all output has been drained in 1 KB
      // chunks.
      while (!localDeflater.finished())
      {
        int j = localDeflater.deflate(arrayOfByte);
        localByteArrayOutputStream.write(arrayOfByte, 0, j);
      }
      arrayOfByte1 = localByteArrayOutputStream.toByteArray();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      try
      {
        localByteArrayOutputStream.close();
      }
      catch (IOException localIOException1)
      {
        localIOException1.printStackTrace();
      }
    }
    // Frees the native zlib state held by the Deflater.
    localDeflater.end();
    return arrayOfByte1;
  }
}
