/*
 * Checks TcpPrint.send end to end through PrintExample.send, using a local ServerSocket on an
 * OS-chosen port as the receiving printer and comparing exact result and reject strings.
 */
package com.seldevex.survei.starlink;

import static com.seldevex.survei.starlink.PrintExample.send;
import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TcpPrintPluginTest {
  @Test
  public void printsDecodedBytes() throws Exception {
    try (ServerSocket printer = new ServerSocket(0)) {
      // The connection waits in the server's backlog, so accepting after send has returned still
      // receives the written bytes.
      String answer = send("{host:'127.0.0.1',port:" + printer.getLocalPort() + ",data:'SGFsbwo='}");
      try (Socket received = printer.accept()) {
        assertEquals("Halo\n", new String(received.getInputStream().readAllBytes()));
      }
      // The bytes count is the size of the decoded payload, 5 here, matching the five characters
      // asserted above.
      assertEquals("{\"ok\":true,\"bytes\":5}", answer);
    }
  }

  @Test
  public void rejectsMissingOptionsBadDataAndClosedPort() throws Exception {
    assertEquals("host_kosong", send("{host:'',data:'SGFsbwo='}"));
    assertEquals("data_kosong", send("{host:'127.0.0.1'}"));
    assertEquals("error: bad base-64", send("{host:'127.0.0.1',data:'A'}"));
    int port;
    // Opening and then closing a socket yields a port with no listener, so the connect attempt is
    // refused.
    try (ServerSocket closed = new ServerSocket(0)) {
      port = closed.getLocalPort();
    }
    assertEquals("gagal_konek: tak bisa tersambung ke 127.0.0.1:" + port,
        send("{host:'127.0.0.1',port:" + port + ",data:'SGFsbwo='}"));
  }
}
