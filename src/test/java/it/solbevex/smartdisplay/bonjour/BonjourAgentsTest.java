/*
 * Tests BonjourRegisterAgent and BonjourDiscoveryAgent together: services announced on the
 * loopback address must show up in the discovery agent's printed output, appear once when
 * registered twice, and disappear after unregistering, as seen by a separate JmDNS instance.
 */
package it.solbevex.smartdisplay.bonjour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

import org.junit.Test;

/**
 * Runs both agents on 127.0.0.1 only, so no multicast leaves this machine.
 */
public class BonjourAgentsTest {

	private static final InetAddress LOOPBACK = InetAddress.getLoopbackAddress();

	private static Map<String, String> path(String path) {
		Map<String, String> props = new HashMap<String, String>();
		props.put("path", path);
		return props;
	}

	@Test
	public void discoveryPrintsEachRegisteredType() throws Exception {
		BonjourRegisterAgent agent = new BonjourRegisterAgent(LOOPBACK);
		agent.registerService(BonjourRegisterAgent.SERVICE_TYPE_HTTP, "SD http", 8080, path("temp"));
		agent.registerService(BonjourRegisterAgent.SERVICE_TYPE_WS, "SD ws", 8081, path("live"));
		agent.registerService(BonjourDiscoveryAgent.SERVICE_TYPE_CoAP, "SD coap", 8082, path("light"));
		// Gives the announcements time to go out before discovery starts.
		Thread.sleep(5000);

		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setProperty("net.mdns.interface", "127.0.0.1");
		try {
			// Discovery's output is captured from System.out; the finally block puts the stream
			// back, clears the interface property and unregisters the services even when main
			// throws.
			System.setOut(new PrintStream(captured, true));
			BonjourDiscoveryAgent.main(new String[0]);
		} finally {
			System.setOut(out);
			System.clearProperty("net.mdns.interface");
			agent.unregisterServices();
		}
		String printed = captured.toString();
		assertTrue(printed, printed.contains("Resolved service: http://127.0.0.1:8080/temp\t\tSD http"));
		assertTrue(printed, printed.contains("Resolved service: ws://127.0.0.1:8081/live\t\tSD ws"));
		assertTrue(printed, printed.contains("Resolved service: http://127.0.0.1:8082/light\t\tSD coap"));
	}

	@Test
	public void equalServiceIsAnnouncedOnceAndUnregisteringWithdrawsIt() throws Exception {
		BonjourRegisterAgent agent = new BonjourRegisterAgent(LOOPBACK);
		agent.registerService(BonjourRegisterAgent.SERVICE_TYPE_HTTP, "SD once", 8090, path("temp"));
		// The same type, name, port and path twice; the listener must still find exactly one
		// instance.
		agent.registerService(BonjourRegisterAgent.SERVICE_TYPE_HTTP, "SD once", 8090, path("temp"));
		JmDNS listener = JmDNS.create(LOOPBACK, "listener");
		try {
			Thread.sleep(5000);
			ServiceInfo[] found = listener.list(BonjourRegisterAgent.SERVICE_TYPE_HTTP, 1000);
			assertEquals(1, found.length);
			assertEquals("SD once", found[0].getName());

			agent.unregisterServices();
			Thread.sleep(1000);
			// One second after unregistering, a one-second list of the type must come back empty.
			assertEquals(0, listener.list(BonjourRegisterAgent.SERVICE_TYPE_HTTP, 1000).length);
		} finally {
			listener.close();
		}
	}
}
