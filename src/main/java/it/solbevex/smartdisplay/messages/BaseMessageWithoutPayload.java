package it.solbevex.smartdisplay.messages;

/**
 *
 	"version": "string" in this version is 1.0,
	"request_id":"string" that identifies the request (in UUID Format),
	"timestamp": "ISO 8601 format" where the message has being created,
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
public class BaseMessageWithoutPayload extends BaseMessage{
	
	public BaseMessageWithoutPayload() {
		
	}
	
	/**
	 * Same fields as the base message except payload, which is never set.
	 */
	public BaseMessageWithoutPayload(
			String version,
			String request_id,
			long   timestamp,
			String content_type,
			String content_encode,
			BaseMessageParameters params) {
		
		// Payload is always null here; the other fields pass through unchanged.
		super(version,
			  request_id,
			  timestamp,
			  null,
			  content_type,
			  content_encode,
			  params);

	}	

}
