/*
 * Request an agent sends to connect, carrying a display id and an app id in its params, with
 * version "1.0" and type AGENT_CONNECT. The params are stored through BaseRequest. getParams
 * rebuilds them as the typed AgentConnectionRequestParameters by writing whatever is stored to
 * JSON and reading it back through the inner deserializer. This lets the typed getters work even
 * when the stored params object is only a plain map.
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
import it.solbevex.smartdisplay.messages.BaseRequest;
import it.solbevex.smartdisplay.messages.RequestType;

import java.lang.reflect.Type;

/**	{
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
public class AgentConnectionRequest extends BaseRequest {
	
	
	/**
	 * Needs a JSON object holding both display_id and app_id as strings, otherwise the cast or
	 * getAsString throws; only these two keys survive into the typed result.
	 */
	class AgentConnectionRequestParametersDeserializer implements JsonDeserializer<AgentConnectionRequestParameters> {
		@Override
		public AgentConnectionRequestParameters deserialize(JsonElement json, Type type,
				JsonDeserializationContext context) throws JsonParseException {
			JsonObject jo = (JsonObject)json;
			String displayId = jo.get(AgentConnectionRequestParameters.JSON_DISPLAY_ID).getAsString();
			String appId  = jo.get(AgentConnectionRequestParameters.JSON_APP_ID).getAsString();
			return new AgentConnectionRequestParameters(displayId, appId);
		}
	};
	
	
	public AgentConnectionRequest() {
	}

	public AgentConnectionRequest(
			String request_id,
			long   timestamp,
			AgentConnectionRequestParameters params,
			String from) {
		
		super("1.0",
			request_id,
			timestamp,
			null,
			null,
			null,
			params,
			RequestType.AGENT_CONNECT,
			from,
			null,
			null,
			null);
		
	}
	
	
	/**
	 * Builds a new Gson and a new params object on each call, so changing the returned object does
	 * not alter the params stored in the request; a null stored value comes back as null.
	 */
	@Override
	public AgentConnectionRequestParameters getParams() {
		Gson gson = new GsonBuilder().registerTypeAdapter(AgentConnectionRequestParameters.class, new AgentConnectionRequestParametersDeserializer()).create();
		return gson.fromJson(gson.toJson(super.getParams()), AgentConnectionRequestParameters.class);
	}


	public static class AgentConnectionRequestParameters extends BaseMessageParameters {
		private static final long serialVersionUID = 4910913234801553723L;
		
		public final static String JSON_DISPLAY_ID = "display_id";
		public final static String JSON_APP_ID = "app_id";
		
		
		AgentConnectionRequestParameters() {
		}

		public AgentConnectionRequestParameters(String displayId, String appId) {
			this();
			put(JSON_DISPLAY_ID,displayId);
			put(JSON_APP_ID, appId);
		}

		public String getDisplayId() {
			return (String)get(JSON_DISPLAY_ID);
		}

		public void setDisplayId(String displayId) {
			put(JSON_DISPLAY_ID,displayId);
		}		
		
		public String getAppId() {
			return (String)get(JSON_APP_ID);
		}

		public void setAppId(String appId) {
			put(JSON_APP_ID,appId);
		}		
		
	}
	
}
