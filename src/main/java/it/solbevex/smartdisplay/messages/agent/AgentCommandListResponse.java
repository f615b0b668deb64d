package it.solbevex.smartdisplay.messages.agent;

import it.solbevex.smartdisplay.messages.BaseResponse;

/**
 *
 *	{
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
			"params": {
							JSON PACKET Model START
							{
							...
							}
							JSON PACKET Model STOP
						}
			"status":
			"message": "string that represents the status code"
		}

 *
 */

public class AgentCommandListResponse extends BaseResponse {
	
	
	
	public AgentCommandListResponse() {
	}



	/**
	 * Status and message come first here but last in the BaseResponse constructor; version is
	 * "1.0" and params are always null.
	 */
	public AgentCommandListResponse(
			int status,
			String message,
			String request_id,
			long   timestamp,
			String payload,
			String content_type,
			String content_encode) {
		
		super("1.0",
				request_id,
				timestamp,
				payload,
				content_type,
				content_encode,
				null,
				status,
				message);

	}	
	
	
	



}
