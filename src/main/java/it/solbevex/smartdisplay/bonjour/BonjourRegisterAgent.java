/*
 * Advertises services over multicast DNS on one chosen network address, under the host name
 * SmartDisplayProxy. registerService builds a ServiceInfo with weight and priority 1 and the given
 * text properties, records it in a set, and registers it only if no equal entry is already
 * recorded; unregisterServices withdraws every recorded entry. main registers one sample HTTP-type
 * service on port 8080 and does nothing if no address is found.
 */
package it.solbevex.smartdisplay.bonjour;

import it.solbevex.smartdisplay.util.NetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

public class BonjourRegisterAgent {
	
	
	
	public static final String JMDNS_NAME = "SmartDisplayProxy";
	public final static String SERVICE_TYPE_WS = "_smartdisplayWS._tcp.local.";
	public final static String SERVICE_TYPE_HTTP = "_smartdisplayHTTP._tcp.local.";

	private JmDNS mdnsServer;
	/**
	 * Records each registered ServiceInfo, so repeats are skipped and unregisterServices knows
	 * what to withdraw.
	 */
	private Set<ServiceInfo> services = null;
	
	
	public BonjourRegisterAgent(InetAddress address) throws IOException {
		mdnsServer = JmDNS.create(address,JMDNS_NAME);
		services = new HashSet<ServiceInfo>();
	}
	
	public void registerService(String type, String name, int port,Map<String,String> props) throws IOException {	
		ServiceInfo service = ServiceInfo.create(type, name,port, 1, 1, props);
		if(!services.contains(service)){
			services.add(service);
			mdnsServer.registerService(service);
		}
	}
	
	public void unregisterServices(){
		for(ServiceInfo service : services)
			mdnsServer.unregisterService(service);
	}
	
	public static void main(String[] args) {
		String ip = NetworkInfo.getNetworkAddress(true);
		if(ip != null) {         
			InetAddress address = NetworkInfo.getInetAddress(ip);
		    if(address != null)
		    {
		    	try {
					BonjourRegisterAgent agent = new BonjourRegisterAgent(address);
					
					Map<String,String> props_http = new HashMap<String, String>();
					props_http.put("path","temp");
					agent.registerService(BonjourRegisterAgent.SERVICE_TYPE_HTTP, "SD temp", 8080, props_http);
		    		System.out.println("Service registered");
					
				} catch (IOException e) {
					e.printStackTrace();
					
				}
		    }
		}
	
	
		
	}
}
