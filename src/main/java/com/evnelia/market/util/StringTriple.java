/*
 * Plain mutable holder for three public strings, all null until set.
 */
package com.evnelia.market.util;

public final class StringTriple
{
  public String first;
  public String second;
  public String third;
}
