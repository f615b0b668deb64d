/*
 * Response to an agent connection request, carrying display id, app id and token in its params,
 * with version "1.0" and no payload or content fields. getParams converts whatever params object
 * BaseResponse holds into the typed AgentConnectionResponseParameters by writing it to JSON and
 * reading it back through the inner deserializer. This is what makes the token getter usable when
 * the stored params are a plain map.
 */
package it.solbevex.smartdisplay.messages.agent;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import it.solbevex.smartdisplay.messages.BaseMessageParameters;
import it.solbevex.smartdisplay.messages.BaseResponse;

import java.lang.reflect.Type;

/**
	{
		"version": "string" in this version is 1.0,
		"request_id":"string" that identifies the request (in UUID Format),
		"timestamp": "ISO 8601 format" where the message has being created,
		"params": {
							JSON PACKET Model START
							{
							...
							}
							JSON PACKET Model STOP
						},
		"status":
		"message": "string that represents the status code"
	}

 *
 */
public class AgentConnectionResponse extends BaseResponse {
	

	/**
	 * All three keys, display_id, app_id and token, must be present with string values; a missing
	 * key makes the read fail instead of yielding null.
	 */
	class AgentConnectionResponseParametersDeserializer implements JsonDeserializer<AgentConnectionResponseParameters> {
		@Override
		public AgentConnectionResponseParameters deserialize(JsonElement json, Type type,
				JsonDeserializationContext context) throws JsonParseException {
			JsonObject jo = (JsonObject)json;
			String displayId 				= jo.get(AgentConnectionResponseParameters.JSON_DISPLAY_ID).getAsString();
			String appId 					= jo.get(AgentConnectionResponseParameters.JSON_APP_ID).getAsString();
			String token 					= jo.get(AgentConnectionResponseParameters.JSON_TOKEN).getAsString();
			return new AgentConnectionResponseParameters(displayId, appId, token);
		}
	};
	
	public AgentConnectionResponse() {
	}
	
	/**
	 * Status and message come first here, but last in the BaseResponse constructor they are
	 * forwarded to.
	 */
	public AgentConnectionResponse(
			int status,
			String message,
			String request_id,
			long   timestamp,
			AgentConnectionResponseParameters params) {
		
		
		super("1.0",
			request_id,
			timestamp,
			null,
			null,
			null,
			params,
			status,
			message);
		
	}
	

	/**
	 * Returns a new copy on every call; setters on it, such as setToken, leave the stored params
	 * unchanged.
	 */
	@Override
	public AgentConnectionResponseParameters getParams() {
		Gson gson = new GsonBuilder().registerTypeAdapter(AgentConnectionResponseParameters.class, new AgentConnectionResponseParametersDeserializer()).create();
		return gson.fromJson(gson.toJson(super.getParams()), AgentConnectionResponseParameters.class);
	}
	
	public static class AgentConnectionResponseParameters extends BaseMessageParameters {
		
		private static final long serialVersionUID = -7073889928910777762L;
		
		public final static String JSON_DISPLAY_ID = "display_id";
		public final static String JSON_APP_ID = "app_id";
		public final static String JSON_TOKEN = "token";
		
		AgentConnectionResponseParameters() {
		}
		
		/**
		 * The keys are the JSON_ constants, which the deserializer reads back, so renaming one
		 * constant changes the wire name on both sides.
		 */
		public AgentConnectionResponseParameters(String display_id, String app_id, String token) {
			this();
			put(JSON_DISPLAY_ID,display_id);
			put(JSON_APP_ID, app_id);
			put(JSON_TOKEN,token);
		}
		
		public String getDisplay_id() {
			return (String)get(JSON_DISPLAY_ID);
		}
		public void setDisplay_id(String display_id) {
			put(JSON_DISPLAY_ID,display_id);
		}
		public String getApp_id() {
			return (String)get(JSON_APP_ID);
		}
		public void setApp_id(String app_id) {
			put(JSON_APP_ID,app_id);
		}
		public String getToken() {
			return (String)get(JSON_TOKEN);
		}
		public void setToken(String token) {
			put(JSON_TOKEN,token);
		}

		
	}

}
