package it.solbevex.smartdisplay.messages;

/**
 * A message sent to the proxy: the base fields plus its type (see RequestType), sender, accept,
 * token and action.
 */
public class BaseRequest extends BaseMessage {

	/**
	 * Holds the wire name, not the constant's name: RequestType.AGENT_ACTION is written as
	 * "ACTION" and an agent connection as "CONNECT_AGENT".
	 */
	private String type;
	private String from;
	private String accept;
	private String token;
	private String action;

	public BaseRequest() {
	}

	public BaseRequest(
			String version,
			String request_id,
			long   timestamp,
			String payload,
			String content_type,
			String content_encode,
			BaseMessageParameters params,
			String type,
			String from,
			String accept,
			String token,
			String action) {

		super(version,
				request_id,
				timestamp,
				payload,
				content_type,
				content_encode,
				params);

		this.type = type;
		this.from = from;
		this.accept = accept;
		this.token = token;
		this.action = action;
	}
}
