/*
 * Static factories that hand every argument unchanged, in the same order, to the BaseRequest and
 * BaseResponse constructors, so callers must supply the fields by position; the instance
 * constructor does nothing.
 */
package it.solbevex.smartdisplay.messages;

public class BaseMessageFactory {

	public BaseMessageFactory() {
		
	}
	
	public static BaseRequest createBaseRequest(String version, String request_id, long timestamp, String payload,
														  String content_type, String content_encode,
														  BaseMessageParameters params, String type,
														  String from, String accept, String token, String action ) {

		return new BaseRequest(version, request_id, timestamp, payload, content_type, content_encode, 
				params, type, from, accept, token, action);
		
	}
	
	/**
	 * Status and message are passed independently; no message is looked up from the status code.
	 */
	public static BaseResponse createBaseResponse(String version, String request_id, long timestamp, String payload,
																		String content_type, String content_encode,
																		BaseMessageParameters params, int status, String message) {
		
		return new BaseResponse(version, request_id, timestamp, payload, content_type, content_encode, params, status, message);
		
	}
	

	
}
