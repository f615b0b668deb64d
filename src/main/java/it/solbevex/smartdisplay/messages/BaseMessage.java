/*
 * Holds the fields shared by all protocol messages, filled either by the full constructor or,
 * through the empty one, by Gson; only params has a getter here.
 */
package it.solbevex.smartdisplay.messages;

/**
 * Fields shared by every protocol message; Gson writes and reads them by these names.
 */
public class BaseMessage {

	private String version;
	private String requestId;
	private long timestamp;
	private String payload;
	private String contentType;
	private String contentEncoding;
	private BaseMessageParameters params;

	public BaseMessage() {
	}

	/**
	 * Argument names use underscores, but the JSON keys follow the field names, e.g. requestId.
	 */
	public BaseMessage(
			String version,
			String request_id,
			long   timestamp,
			String payload,
			String content_type,
			String content_encode,
			BaseMessageParameters params) {

		this.version = version;
		this.requestId = request_id;
		this.timestamp = timestamp;
		this.payload = payload;
		this.contentType = content_type;
		this.contentEncoding = content_encode;
		this.params = params;
	}

	public BaseMessageParameters getParams() {
		return params;
	}
}
