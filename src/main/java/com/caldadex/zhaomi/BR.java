/*
 * Data-binding variable ids, where _all (0) is the only entry.
 */
package com.caldadex.zhaomi;

public class BR {
  public static final int _all = 0;
}
