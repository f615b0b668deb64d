/*
 * Sends a request object as a JSON POST to a URL and uses Gson to parse the JSON reply into a
 * response type the caller chooses. Each call builds its own HTTP client and shuts down that
 * client's connection manager before returning. Any exception caught along the way is printed to
 * standard error with a timestamp and becomes a null result, and a reply with no body also gives
 * null.
 */
package it.solbevex.smartdisplay.communication;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import it.solbevex.smartdisplay.messages.BaseRequest;
import it.solbevex.smartdisplay.messages.BaseResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class ProxyHttpHandler {

	
	/**
	 * This methods instances an http client to send message with the network interface of the hosting computer 
	 */
	public static <T extends BaseResponse> T request(String url, BaseRequest request, Class<T> returnType) {
		
		// Create a HTTP client
		HttpClient client = new DefaultHttpClient();	

		try {
			
			// Post method
			HttpPost method = new HttpPost(url);
			
			// Convert request object to JSON
			StringEntity bodyEntity = new StringEntity(new Gson().toJson(request), "UTF-8");	
			bodyEntity.setContentType( "application/json; charset=UTF-8");
			method.setEntity(bodyEntity);
			
			// Send post message
			HttpResponse response = client.execute(method);						
			
			HttpEntity entity = response.getEntity();	
			
			// Stays null when the response has no entity or the stream yields no lines, and then
			// the method returns null.
			String body = null;
			if(entity != null) {
				
				InputStream instream = entity.getContent();	
				try{
					
					// Get response in body
					BufferedReader br = new BufferedReader(new InputStreamReader(instream, "UTF-8"));
					String line;
					// readLine strips line breaks, so lines are joined with nothing between them;
					// in JSON this removes only whitespace between tokens.
					while ((line = br.readLine()) != null) {	
						if(body == null)
							body = line;
						else
							body += line;
					}
					
				}
				finally {
					instream.close();
					method.releaseConnection();
					
				}
			}			
						
			// The HTTP status code is never checked, so an error reply with a JSON body is parsed
			// the same way as a success.
			if(body == null)
				return null;

			// Return JSON object
			return new Gson().fromJson(body, returnType);
			
		} catch (JsonSyntaxException e) {
			System.err.println(new Date()+": " + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			System.err.println(new Date()+": " + e.getMessage());
		} catch (ClientProtocolException e) {
			System.err.println(new Date()+": " + e.getMessage());
		} catch (IllegalStateException e) {
			System.err.println(new Date()+": " + e.getMessage());
		} catch (IOException e) {
			System.err.println(new Date()+": " + e.getMessage());
		} finally {
			// Closes the client's connections on every path.
			client.getConnectionManager().shutdown();
		}

		return null;
	}
	
}
