package com.dallaro.cmss.cm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission string used to scope push broadcasts to this app.
     */
    public static final String JPUSH_MESSAGE="com.dallaro.cmss.cm.permission.JPUSH_MESSAGE";
  }
}
