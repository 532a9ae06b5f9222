/*
 * Fixes integer ids for bindable property names; DataBinderMapperImpl maps these same ids back to
 * their names.
 */
package com.jaldato.app;

public class BR {
  public static final int _all = 0;

  public static final int appBarTitle = 1;

  public static final int buttonText = 2;

  public static final int loading = 3;

  public static final int onBackPressed = 4;

  public static final int onClick = 5;

  public static final int viewmodel = 6;
}
