/*
 * Models the request a display sends to connect. The public constructor fixes version "1.0" and
 * RequestType.DISPLAY_CONNECT, leaves the other BaseRequest slots null, and attaches a nested
 * parameters object. That object keeps the app id as an entry under the "app_id" key, which both
 * the getter and the setter use.
 */
package it.solbevex.smartdisplay.messages.display;

import it.solbevex.smartdisplay.messages.BaseMessageParameters;
import it.solbevex.smartdisplay.messages.BaseRequest;
import it.solbevex.smartdisplay.messages.RequestType;

public class DisplayConnectionRequest extends BaseRequest
{
	public DisplayConnectionRequest()
	{

	}

	public DisplayConnectionRequest(String request_id, long timestamp, DisplayConnectionRequestParameters params, String from)
	{
		// Sends protocol version "1.0" with the fixed type "REGISTER_DISPLAY"; the request id,
		// timestamp, params and sender come from the caller.
		super("1.0", request_id, timestamp, null, null, null, params,
				RequestType.DISPLAY_CONNECT, from, null, null, null);
	}

	public static class DisplayConnectionRequestParameters extends BaseMessageParameters
	{
		private static final long serialVersionUID = 4952561654058496799L;

		DisplayConnectionRequestParameters()
		{

		}

		public DisplayConnectionRequestParameters(String app_id)
		{
			this();
			put("app_id", app_id);
		}

		public String getApp_id()
		{
			// The cast throws ClassCastException if a non-String value was put under "app_id".
			return (String) get("app_id");
		}

		public void setApp_id(String app_id)
		{
			put("app_id", app_id);
		}
	}
}
