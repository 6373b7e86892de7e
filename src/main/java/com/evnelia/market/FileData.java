/*
 * Pairs a byte array with a name; both are stored exactly as passed, without copying.
 */
package com.evnelia.market;

final class FileData
{
  byte[] data;
  String name;

  FileData(byte[] data, String name)
  {
    this.data = data;
    this.name = name;
  }
}
