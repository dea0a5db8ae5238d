package com.example.wangning.ylianw.myview.viewios;

/**
 * This class contains an interface for listening to the dynamic changes
 * associated with a {@link com.example.wangning.ylianw.myview.viewios.Spring}.
 */
public interface SpringListener {

  /**
   * Called whenever the spring extension is updated.
   *
   * @param spring The {@link com.example.wangning.ylianw.myview.viewios.Spring} whose current
   *               state object is associated with the onSpringUpdate call.
   */
  void onSpringUpdate(Spring spring);

  /**
   * Called whenever the spring is activated from a previously &quot;AT REST&quot;
   * state.
   *
   * @param spring the {@link com.example.wangning.ylianw.myview.viewios.Spring} that has gone
   *               &quot;ACTIVE&quot;
   */
  void onSpringActivate(Spring spring);

  /**
   * Called whenever, after motion on the spring, it has come to rest at its endpoint.
   *
   * @param spring The {@link com.example.wangning.ylianw.myview.viewios.Spring} that has come to rest
   *               in its &quot;AT REST&quot; state.
   */
  void onSpringAtRest(Spring spring);

  /**
   * Called whenever the end extension has changed, either implicitly
   * through a call to setCurrentValue or explicitly through a call to
   * setEndValue
   *
   * @param spring The {@link com.example.wangning.ylianw.myview.viewios.Spring} whose end value has changed
   */
  void onSpringEndStateChange(Spring spring);

}
