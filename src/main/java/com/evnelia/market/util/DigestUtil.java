/*
 * Computes message digests of strings. md5 returns the Base64 text of the MD5 bytes of the UTF-8
 * source, while digestHex hashes with any named algorithm and renders lowercase hex through toHex.
 */
package com.evnelia.market.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtil
{
  public static String md5(String source)
  {
    // Returned unchanged when hashing fails, for example on a null source.
    String targetdata = "BadMD5";    
    try
    {
      MessageDigest md5 = MessageDigest.getInstance("MD5");    
      targetdata = Base64.encode(md5.digest(source.getBytes("utf-8")));
    }
    catch (Exception e)
    {
    	targetdata = "BadMD5";
    }
    return targetdata;
  }

  public static String digestHex(String source,String algorithm)
  {
	 String result=null;
    try
    {
      // An unknown algorithm makes rawDigest return null, toHex then throws, and the caller
      // receives null.
      result = toHex(rawDigest(source,algorithm));
    }
    catch (Exception e)
    {
      result=null;
    }
   return result;
  }

  public static String toHex(byte[] source)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < source.length; ++i)
      sb.append(Integer.toString((0xFF & source[i]) + 256, 16).substring(1));
    return sb.toString();
  }
  
  private static byte[] rawDigest(String source,String algorithm)
  {    
    try
    {
      // Uses the platform default charset, unlike md5, which uses UTF-8.
      byte[] bytes = source.getBytes();
      MessageDigest md = MessageDigest.getInstance(algorithm);
      md.reset();
      md.update(bytes);
      return md.digest();
    }
    catch (NoSuchAlgorithmException ex)
    {
      return null;
    }
  }
}
