/*
 * Builds the app's launcher activity under Robolectric, passes a JSON options string to the
 * TcpPrint plugin's send method through the bridge, and returns the settled outcome as text. The
 * static send helper is also used by the plugin tests, while print runs it once with the options
 * system property.
 */
package com.seldevex.survei.starlink;

import android.content.Context;
import android.content.Intent;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Launches MainActivity as Android does, sends -Doptions to TcpPrint.send as the web layer does, prints the answer.
@RunWith(RobolectricTestRunner.class)
public class PrintExample {
  static String send(String options) throws Exception {
    PluginCall call = new PluginCall(new JSObject(options));
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The activity class comes from the manifest's launch intent, so the test builds whatever
    // activity the app starts with rather than a fixed class.
    Class<?> main = Class.forName(launch.getComponent().getClassName());
    Robolectric.buildActivity(main.asSubclass(BridgeActivity.class), launch).setup().get().call("TcpPrint", "send", call);
    try {
      // get blocks with no timeout, so a plugin that never resolves or rejects hangs the caller.
      return call.get().toString();
    } catch (ExecutionException e) {
      // A reject completes the future exceptionally, so get throws ExecutionException and the
      // reject message is read from its cause instead of JSON.
      return e.getCause().getMessage();
    }
  }

  @Test
  public void print() throws Exception {
    // Falls back to an empty JSON object when the property is unset.
    System.out.println(send(System.getProperty("options", "{}")));
  }
}
