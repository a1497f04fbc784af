package com.seldevex.survei.starlink;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Register the TCP print plugin before the bridge starts.
    registerPlugin(TcpPrintPlugin.class);
    // Plugins must be registered before this call, since the bridge is built inside it.
    super.onCreate(savedInstanceState);
  }
}
