/*
 * A string-keyed map of message parameters; getParameter returns null for an absent name.
 */
package it.solbevex.smartdisplay.messages;

import java.util.HashMap;

public class BaseMessageParameters extends HashMap<String, Object>{

	private static final long serialVersionUID = -3957467695872060078L;


	public Object getParameter(String name) {
		return this.get(name);

	}	

	
}
