package it.solbevex.smartdisplay.messages.agent;

import it.solbevex.smartdisplay.messages.BaseRequest;
import it.solbevex.smartdisplay.messages.RequestType;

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
public class AgentCommandListRequest extends BaseRequest {
	
	public AgentCommandListRequest() {
	}	


	/**
	 * Only id, timestamp and sender are set; version is "1.0", type is CMD_LIST and every other
	 * field, including params and token, is null.
	 */
	public AgentCommandListRequest(String request_id, long timestamp, String from) 	{
		super("1.0",
				request_id,
				timestamp,
				null,
				null,
				null,
				null,
				RequestType.CMD_LIST,
				from,
				null,
				null,
				null);
		}

}
