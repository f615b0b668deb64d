/*
 * A plain string-keyed map for message payload content, adding no behavior.
 */
package it.solbevex.smartdisplay.messages;

import java.util.HashMap;

public class BaseMessagePayload extends HashMap<String, Object>{

	private static final long serialVersionUID = -3957467695872060078L;
	
	public BaseMessagePayload() {
	}



	
}
