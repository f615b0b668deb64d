/*
 * Response to an agent action, with version set to "1.0" and no params; its constructor takes
 * status and message first, while BaseResponse takes them last.
 */
package it.solbevex.smartdisplay.messages.agent;

import it.solbevex.smartdisplay.messages.BaseResponse;

public class AgentActionResponse extends BaseResponse {
	
	
	public AgentActionResponse() {
	}

	public AgentActionResponse(
			int status,
			String message,
			String request_id,
			long timestamp,
			String payload,
			String content_type,
			String content_encode
			) {

		super("1.0",
				request_id,
				timestamp,
				payload,
				content_type,
				content_encode,
				null,
				status,
				message
				);
	}	
	

}
