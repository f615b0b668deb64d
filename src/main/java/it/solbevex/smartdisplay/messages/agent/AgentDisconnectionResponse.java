package it.solbevex.smartdisplay.messages.agent;

import it.solbevex.smartdisplay.messages.BaseResponse;

/**
 {
	"version": "string" in this version is 1.0,
	"request_id":"string" that identifies the request (in UUID Format),
	"timestamp": "ISO 8601 format" where the message has being created,
	"status":
	"message": "string that represents the status code",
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
public class AgentDisconnectionResponse extends BaseResponse {
	
	public AgentDisconnectionResponse() {
	}
	
	
	/**
	 * Only status, message, id and timestamp are set; version is "1.0" and every other field is
	 * null.
	 */
	public AgentDisconnectionResponse(
			int status,
			String message,
			String request_id,
			long timestamp
			) {

		super("1.0",
				request_id,
				timestamp,
				null, /* payload */
				null, /* content type */
				null, /* content encode */
				null, /* params */
				status,
				message
				);
	}
}
