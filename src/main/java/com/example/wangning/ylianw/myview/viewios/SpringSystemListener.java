package com.example.wangning.ylianw.myview.viewios;

/**
 * This interface allows you to observe the {@link com.example.wangning.ylianw.myview.viewios.BaseSpringSystem}
 */
public interface SpringSystemListener {

  /**
   * Runs before each integration step of the spring system.
   */
  void onBeforeIntegrate(BaseSpringSystem springSystem);

  /**
   * Runs after each integration step of the spring system.
   */
  void onAfterIntegrate(BaseSpringSystem springSystem);

}
