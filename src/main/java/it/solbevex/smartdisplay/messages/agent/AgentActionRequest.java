package it.solbevex.smartdisplay.messages.agent;

import it.solbevex.smartdisplay.messages.BaseMessageParameters;
import it.solbevex.smartdisplay.messages.BaseRequest;
import it.solbevex.smartdisplay.messages.RequestType;

import java.util.HashMap;

/**
 {
 "version": "string" in this version is 1.0,
 "request_id":"string" that identifies the request (in UUID Format),
 "timestamp": "ISO 8601 format" where the message has being created,
 "payload":  {
 JSON PACKET Model START
 {
 ...
 }
 JSON PACKET Model STOP
 },
 "content_type": "string" that represents the type of content in the packet,
 "content_encode": "string" that represents the encoding of the content in the packet,
 "type": "string" that represents the type of message,
 "from": "string" that represents the device that send the request,
 "display_id": "string" that represents the display that the message will refer to,
 "params": {
 JSON PACKET Model START
 {
 ...
 }
 JSON PACKET Model STOP
 }
 }

 *
 */
public class AgentActionRequest extends BaseRequest {

	public AgentActionRequest() {
	}

	/**
	 * Version is fixed at "1.0", type at ACTION and accept at null; token and action pass through
	 * unchanged.
	 */
	public AgentActionRequest(
			String request_id,
			long   timestamp,
			String payload,
			String content_type,
			String content_encode,

			AgentActionRequestParameters params,
			String from,
			String token,
			String action) {

		super("1.0",
				request_id,
				timestamp,
				payload,
				content_type,
				content_encode,
				params,
				RequestType.AGENT_ACTION,
				from,
				null,
				token,
			    action);
	}

	/**
	 * Free-form action parameters; any names and values are accepted.
	 */
	public static class AgentActionRequestParameters extends BaseMessageParameters {
		private static final long serialVersionUID = -3652986099813673254L;

		public AgentActionRequestParameters() {
		}

		/**
		 * Copies the entries, not the values, so both maps share the same value objects; a null
		 * map throws NullPointerException.
		 */
		public AgentActionRequestParameters(HashMap<String, Object> map) {
			this();
			for(String key : map.keySet()) {		
				put(key, map.get(key));
			}
		}

		public void addParameter(String name, Object value) {
			put(name, value);
		}

		@Override
		public Object getParameter(String name) {
			return get(name);
		}	
	}
}
