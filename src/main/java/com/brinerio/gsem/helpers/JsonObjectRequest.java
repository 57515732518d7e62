package com.brinerio.gsem.helpers;

import c.b.a.o;
import c.b.a.q;
import c.b.a.t;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends q<JSONObject> {

	q.b_2 priority;

	private t.b_2<JSONObject> listener;
	private Map<String,String> headers;

	public JsonObjectRequest(int method, String url, Map<String,String> headers, t.b_2<JSONObject> responseListener, t.a_2 errorListener){
		super(method, url, errorListener);

		this.listener = responseListener;
		this.headers = headers;
	}

	@Override
	public q.b_2 a() {
		// An unset or null priority falls back to NORMAL.
		return priority == null ? q.b_2.NORMAL : priority;
	}
	@Override
	protected Map<String,String> o() {
		// Returned as passed to the constructor, which may be null.
		return headers;
	};

	@Override
	protected t<JSONObject> a(c.b.a.m response) {
		t<JSONObject> res = null;
		try {
			// An unknown charset and invalid JSON both end in an error result built from o.
			// Neither is thrown out of this method.
			String jsonString = new String(response.b, c.b.a.a.h_2.a(response.c));
			res = t.a(new JSONObject(jsonString), c.b.a.a.h_2.a(response));
		} catch (UnsupportedEncodingException e) {
			res = t.a(new o(e));
		} catch (JSONException e) {
			res = t.a(new o(e));
		}
		return res;
	}

	public void setPriority(q.b_2 priority){
		this.priority = priority;
	}

	@Override
	protected void a(JSONObject response) {
		listener.a(response);;
	}

} // end of JsonObjectRequest
