/*
 * Capacitor plugin "TcpPrint" with one method, send, which reads host, port, base64 data and a
 * timeout from the JavaScript call and rejects at once if host or data is empty. Otherwise a new
 * thread decodes the data, connects a TCP socket, writes the bytes and resolves with their count.
 * Each failure becomes a rejection message, and the socket is closed on every path.
 */
package com.seldevex.survei.starlink;

import android.util.Base64;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Mengirim data mentah (byte) ke printer LAN via TCP (default port 9100, RAW printing).
 * Data dikirim dalam bentuk base64.
 */
@CapacitorPlugin(name = "TcpPrint")
public class TcpPrintPlugin extends Plugin {

  @PluginMethod
  public void send(PluginCall call) {
    final String host = call.getString("host", "");
    final int port = call.getInt("port", 9100);
    final String dataB64 = call.getString("data", "");
    // Milliseconds, used both as the connect timeout and as the socket read timeout.
    final int timeout = call.getInt("timeout", 6000);

    if (host == null || host.isEmpty()) { call.reject("host_kosong"); return; }
    if (dataB64 == null || dataB64.isEmpty()) { call.reject("data_kosong"); return; }

    // Android forbids network I/O on the main thread, so the call is resolved or rejected later
    // from this worker thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        Socket sock = null;
        try {
          // Invalid base64 throws IllegalArgumentException, which ends in the generic "error:"
          // rejection.
          byte[] bytes = Base64.decode(dataB64, Base64.DEFAULT);
          sock = new Socket();
          sock.connect(new InetSocketAddress(host, port), timeout);
          sock.setSoTimeout(timeout);
          OutputStream os = sock.getOutputStream();
          os.write(bytes);
          os.flush();
          // jeda singkat sebelum menutup koneksi
          try { Thread.sleep(150); } catch (InterruptedException ignored) {}
          JSObject r = new JSObject();
          r.put("ok", true);
          r.put("bytes", bytes.length);
          call.resolve(r);
        } catch (SocketTimeoutException te) {
          call.reject("timeout: printer tak merespon (cek IP/port & printer menyala)");
        } catch (ConnectException ce) {
          call.reject("gagal_konek: tak bisa tersambung ke " + host + ":" + port);
        } catch (Exception e) {
          call.reject("error: " + e.getMessage());
        } finally {
          if (sock != null) { try { sock.close(); } catch (Exception ignored) {} }
        }
      }
    }).start();
  }
}
