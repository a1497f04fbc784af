// Stand-in for Capacitor's Android runtime: one call from the web layer, settled by resolve or reject.
package com.getcapacitor;

import java.util.concurrent.CompletableFuture;

/**
 * Unlike Capacitor's, this call is a future that tests read.
 */
public class PluginCall extends CompletableFuture<JSObject> {
  private final JSObject options;

  public PluginCall(JSObject options) {
    this.options = options;
  }

  public String getString(String name, String defaultValue) {
    return options.optString(name, defaultValue);
  }

  public int getInt(String name, int defaultValue) {
    return options.optInt(name, defaultValue);
  }

  public void resolve(JSObject result) {
    complete(result);
  }

  public void reject(String message) {
    completeExceptionally(new Exception(message));
  }
}
