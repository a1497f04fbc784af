// Stand-in for Capacitor's Android runtime: the bridge, holding plugins by name.
package com.getcapacitor;

import android.app.Activity;

import com.getcapacitor.annotation.CapacitorPlugin;

import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {
  private final Map<String, Plugin> plugins = new HashMap<>();

  public void registerPlugin(Class<? extends Plugin> pluginClass) {
    try {
      plugins.put(pluginClass.getAnnotation(CapacitorPlugin.class).name(), pluginClass.getConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  // Hands a call from the web layer to a plugin's method.
  public void call(String pluginName, String methodName, PluginCall call) throws ReflectiveOperationException {
    Plugin plugin = plugins.get(pluginName);
    plugin.getClass().getMethod(methodName, PluginCall.class).invoke(plugin, call);
  }
}
