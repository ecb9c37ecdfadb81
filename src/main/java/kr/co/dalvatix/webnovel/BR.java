/*
 * Holds the binding-variable id table, whose only entry is _all = 0.
 */
package kr.co.dalvatix.webnovel;

public class BR {
  public static final int _all = 0;
}
