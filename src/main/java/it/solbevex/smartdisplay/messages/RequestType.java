/*
 * String values for a request's type field; several names differ from their values, e.g.
 * DISPLAY_CONNECT is "REGISTER_DISPLAY" and AGENT_ACTION is "ACTION".
 */
package it.solbevex.smartdisplay.messages;

public interface RequestType {

	public final static String CMD_LIST 			= "CMD_LIST";
	public final static String NOTIFY				= "NOTIFY";
	public final static String AGENT_ACTION			= "ACTION";
	public final static String DISPLAY_CONNECT		= "REGISTER_DISPLAY";
	public final static String AGENT_CONNECT		= "CONNECT_AGENT";
	public final static String AGENT_DISCONNECT		= "DISCONNECT_AGENT";

}
