/*
 * A Volley request that yields a parsed JSONObject. The body is decoded with the charset named in
 * the response headers and parsed, then handed with its cache entry to Volley, which passes the
 * object to the listener through deliverResponse. The map given to the constructor is what
 * getParams returns, so it is sent as the request's parameters.
 */
package com.brinerio.gsem.helpers;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {

	Request.Priority priority;

	private Response.Listener<JSONObject> listener;
	private Map<String,String> headers;

	public JsonObjectRequest(int method, String url, Map<String,String> headers, Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener){
		super(method, url, errorListener);

		this.listener = responseListener;
		this.headers = headers;
	}

	@Override
	public Request.Priority getPriority() {
		// An unset priority reads as NORMAL, so calling setPriority is optional.
		return priority == null ? Request.Priority.NORMAL : priority;
	}
	@Override
	protected Map<String,String> getParams() {
		return headers;
	};

	@Override
	protected Response<JSONObject> parseNetworkResponse(com.android.volley.NetworkResponse response) {
		Response<JSONObject> res = null;
		try {
			// An unknown charset and invalid JSON both end in an error result built from a ParseError.
			// Neither is thrown out of this method.
			String jsonString = new String(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCharset(response.headers));
			// parseCacheHeaders builds the cache entry from the response's HTTP headers, so Volley
			// can cache this result.
			res = Response.success(new JSONObject(jsonString), com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			res = Response.error(new ParseError(e));
		} catch (JSONException e) {
			res = Response.error(new ParseError(e));
		}
		return res;
	}

	public void setPriority(Request.Priority priority){
		this.priority = priority;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		listener.onResponse(response);;
	}

} // end of JsonObjectRequest
