/*
 * Models the reply to a display connection request: status and message, plus the caller's request
 * id and timestamp, with version fixed at "1.0" and the other fields null.
 */
package it.solbevex.smartdisplay.messages.display;

import it.solbevex.smartdisplay.messages.BaseResponse;

public class DisplayConnectionResponse extends BaseResponse
{
	public DisplayConnectionResponse()
	{

	}

	public DisplayConnectionResponse(int status, String message, String request_id, long timestamp)
	{
		super("1.0", request_id, timestamp, null, null, null, null, status, message);
	}
}
