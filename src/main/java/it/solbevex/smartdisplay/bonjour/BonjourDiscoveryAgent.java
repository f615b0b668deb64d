/*
 * Browses the local network over multicast DNS for three service types, the two declared in
 * BonjourRegisterAgent plus a CoAP type, and prints the URL and name of each service it resolves.
 * One anonymous listener serves all three types: an added event only asks JmDNS to resolve the
 * service, and the resolved event picks a URL scheme from the service type before printing. main
 * adds the listener, runs a blocking list call per type, then removes the listener and closes
 * JmDNS, so only events that arrive before close get printed.
 */
package it.solbevex.smartdisplay.bonjour;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

public class BonjourDiscoveryAgent {
	
	public final static String SERVICE_TYPE_CoAP = "_httpcoap._tcp.local.";

	public static void main(String[] args) {
		try {
			
			final JmDNS mdnsService = JmDNS.create();
			
			// Shared by all three types, so serviceResolved must tell them apart by the resolved
			// type string.
			ServiceListener mdnsServiceListener = new ServiceListener() {
				
				@Override
				public void serviceAdded(ServiceEvent serviceEvent) {
					mdnsService.requestServiceInfo(serviceEvent.getType(), serviceEvent.getName());	
				}
				
				@Override
				public void serviceResolved(ServiceEvent serviceEvent) {
					
					
					String type=serviceEvent.getInfo().getType();
					String scheme = "";
					
					if(type.equals(BonjourRegisterAgent.SERVICE_TYPE_WS))
						scheme = "ws";
					
					if(type.equals(BonjourRegisterAgent.SERVICE_TYPE_HTTP))
						scheme = "http";
					

					// CoAP services also get the "http" scheme; a type matching none of the three
					// checks leaves the scheme empty.
					if(type.equals(BonjourDiscoveryAgent.SERVICE_TYPE_CoAP))
						scheme = "http";
					
					for(String url : serviceEvent.getInfo().getURLs(scheme))
						System.out.println("Resolved service: " + url + "\t\t" + serviceEvent.getInfo().getName());
				}
				
				@Override
				public void serviceRemoved(ServiceEvent serviceEvent) {
					
				}
			};
			
			mdnsService.addServiceListener(BonjourRegisterAgent.SERVICE_TYPE_HTTP, mdnsServiceListener);
			mdnsService.addServiceListener(BonjourRegisterAgent.SERVICE_TYPE_WS, mdnsServiceListener);
			mdnsService.addServiceListener(SERVICE_TYPE_CoAP, mdnsServiceListener);
			
			mdnsService.list(BonjourRegisterAgent.SERVICE_TYPE_HTTP, 1000);
			mdnsService.list(BonjourRegisterAgent.SERVICE_TYPE_WS, 1000);
			mdnsService.list(SERVICE_TYPE_CoAP, 1000);
			
			mdnsService.removeServiceListener(BonjourRegisterAgent.SERVICE_TYPE_HTTP, mdnsServiceListener);
			mdnsService.removeServiceListener(BonjourRegisterAgent.SERVICE_TYPE_WS, mdnsServiceListener);
			mdnsService.removeServiceListener(SERVICE_TYPE_CoAP, mdnsServiceListener);
			
			mdnsService.close();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	

}
