/*
 * Request an agent sends to disconnect, with version "1.0" and type AGENT_DISCONNECT. The token
 * appears in two places: the constructor's token argument goes into BaseRequest's token field,
 * while the params object carries its own token entry, and nothing copies one into the other.
 * getParams turns the stored params into the typed AgentDisconnectionRequestParameters with a JSON
 * round trip through the inner deserializer.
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

/**
	{
		"version": "string" in this version is 1.0,
		"request_id":"string" that identifies the request (in UUID Format),
		"timestamp": "ISO 8601 format" where the message has being created,
	    "token": "string" that represents a security key between device and display,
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
public class AgentDisconnectionRequest extends BaseRequest {
	
	/**
	 * Reads only the token key, so any other params entries are dropped from the typed result; the
	 * key must be present as a string.
	 */
	class AgentDisconnectionRequestParametersDeserializer implements JsonDeserializer<AgentDisconnectionRequestParameters> {
		@Override
		public AgentDisconnectionRequestParameters deserialize(JsonElement json, Type type,
				JsonDeserializationContext context) throws JsonParseException {
			JsonObject jo = (JsonObject)json;
			String token = jo.get(AgentDisconnectionRequestParameters.JSON_TOKEN).getAsString();
			return new AgentDisconnectionRequestParameters(token);
		}
	};
	
	
	public AgentDisconnectionRequest() {
		
	}


	public AgentDisconnectionRequest(
			String request_id,
			long   timestamp,
			AgentDisconnectionRequestParameters params,
			String from,
			String token) {
		

		super("1.0",
			request_id,
			timestamp,
			null,
			null,
			null,
			params,
			RequestType.AGENT_DISCONNECT,
			from,
			null,
			token,
			null);
		
	}
	
	/**
	 * A new Gson and a new params object are made on each call, and edits to the result are not
	 * written back.
	 */
	@Override
	public AgentDisconnectionRequestParameters getParams() {
		Gson gson = new GsonBuilder().registerTypeAdapter(AgentDisconnectionRequestParameters.class, new AgentDisconnectionRequestParametersDeserializer()).create();
		return gson.fromJson(gson.toJson(super.getParams()), AgentDisconnectionRequestParameters.class);
	}
	
	public static class AgentDisconnectionRequestParameters extends BaseMessageParameters {
		
		public final static String JSON_TOKEN = "token";
		
		private static final long serialVersionUID = 506769218743101189L;

		AgentDisconnectionRequestParameters() {
		}
		
		public AgentDisconnectionRequestParameters(String token) {
			this();
			put(JSON_TOKEN,token);
		}

		
		/**
		 * Casts the stored value to String, so a non-string value put under the token key throws
		 * ClassCastException.
		 */
		public String getToken() {
			return (String)get(JSON_TOKEN);
		}
		public void setToken(String token) {
			put(JSON_TOKEN,token);
		}

		
	}

}
