package it.solbevex.smartdisplay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;

import org.junit.Test;

public class NetworkInfoTest {

	@Test
	public void givesLoopbackAndANonLoopbackIPv4Address() throws Exception {
		// A numeric literal needs no DNS lookup.
		assertEquals(InetAddress.getLoopbackAddress(), NetworkInfo.getInetAddress("127.0.0.1"));
		String ip = NetworkInfo.getNetworkAddress(true);
		// A host with no non-loopback IPv4 address gives null, and the checks are skipped rather
		// than failing.
		if(ip != null) {
			InetAddress address = InetAddress.getByName(ip);
			assertTrue(address instanceof Inet4Address);
			assertFalse(address.isLoopbackAddress());
		}
	}
}
