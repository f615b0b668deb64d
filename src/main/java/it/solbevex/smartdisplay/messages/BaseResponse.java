/*
 * A response message that adds a numeric status and a text message to the common BaseMessage
 * fields. The status constants mirror HTTP codes, and a static table maps each constant to a
 * readable label.
 */
package it.solbevex.smartdisplay.messages;

import java.util.HashMap;

/**
 *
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
public class BaseResponse extends BaseMessage{

	public final static int OK = 200;
	public final static int BAD_REQUEST = 400;
	public final static int APPLICATION_UNAUTHORIZED = 401;
	public final static int DISPLAY_UNAUTHORIZED = 403;
	public final static int DISPLAY_NOT_FOUND = 404;
	public final static int DISPLAY_BUSY = 406;
	public final static int USER_UNAUTHORIZED = 407;
	public final static int DISPLAY_ALREADY_REGISTERED = 409;
	public final static int PROCESSING_ERROR = 500;
	public final static int UNIMPLEMENTED = 501;

	/**
	 * Filled once by the static block below, with exactly the ten constants declared above.
	 */
	static HashMap<Integer, String> messages = new HashMap<Integer, String>();
	static {
		messages.put(OK, "Ok");
		messages.put(BAD_REQUEST, "Bad Request");
		messages.put(APPLICATION_UNAUTHORIZED, "Application Unauthorized");
		messages.put(DISPLAY_UNAUTHORIZED, "Display Unauthorized");
		messages.put(DISPLAY_NOT_FOUND, "Display Not Found");
		messages.put(DISPLAY_BUSY, "Display Busy");
		messages.put(USER_UNAUTHORIZED, "User Unauthorized");
		messages.put(DISPLAY_ALREADY_REGISTERED, "Display Already Registered");
		messages.put(PROCESSING_ERROR, "Server Error");
		messages.put(UNIMPLEMENTED, "Unimplemented");
	}

	/**
	 * Looks the code up in the table and turns a miss into an empty string, so callers never get
	 * null: 404 gives "Display Not Found", while 402 or a null code gives "".
	 */
	public static final String getMessageForStatusCode(Integer code) {
		String message = messages.get(code);
		if(message == null)
			return "";
		else
			return message;
	}

	/**
	 * Set only through the constructor or the setters; message is not derived from status, so a
	 * caller that wants the standard label must pass getMessageForStatusCode(status) itself.
	 */
	private int status;
	private String message;

	public BaseResponse() {
	}

	public BaseResponse(
			String version,
			String request_id,
			long   timestamp,
			String payload,
			String content_type,
			String content_encode,
			BaseMessageParameters params,
			int status,
			String message) {

		super(version,
				request_id,
				timestamp,
				payload,
				content_type,
				content_encode,
				params);

		this.status = status;
		this.message = message;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
