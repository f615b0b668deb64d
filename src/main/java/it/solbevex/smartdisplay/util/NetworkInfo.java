package it.solbevex.smartdisplay.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * Finds this host's network address.
 */
public class NetworkInfo {

	/**
	 * The first non-loopback address of the asked family (IPv4 when true, IPv6 when false) on an
	 * interface that is up, as text; null when there is none.
	 */
	public static String getNetworkAddress(boolean useIPv4) {
		try {
			// Interfaces and addresses come in the order the system reports them, so "first" can
			// differ between hosts.
			for(NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if(!ni.isUp())
					continue;
				for(InetAddress address : Collections.list(ni.getInetAddresses())) {
					// With false, any non-IPv4 address matches, which means IPv6.
					if(!address.isLoopbackAddress() && (address instanceof Inet4Address) == useIPv4)
						return address.getHostAddress();
				}
			}
		} catch (SocketException e) {
			// If interfaces can't be listed, the trace is printed and the result is null, as when
			// nothing matches.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The address for the given text, or null when it can't be made.
	 */
	public static InetAddress getInetAddress(String ip) {
		try {
			// Host names are looked up as well as literals, so this can block on DNS.
			return InetAddress.getByName(ip);
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
