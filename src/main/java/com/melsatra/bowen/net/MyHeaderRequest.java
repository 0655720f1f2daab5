/*
 * Volley request whose answer body is parsed as JSON. Volley calls getHeaders when it sends, so
 * the token in MyApplication at that moment is the one sent. An answer that cannot be decoded or
 * parsed goes to the error listener, not to the success listener. Callers set the method and URL
 * and, for POST, override getParams, as LoginActivity does.
 */
package com.melsatra.bowen.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.melsatra.bowen.base.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A request whose answer is a JSONObject and which carries the logged-in token as the "token"
 * header. POST parameters come from getParams().
 */
public class MyHeaderRequest extends Request<JSONObject> {
    private final Response.Listener<JSONObject> mListener;

    public MyHeaderRequest(int method, String url, Response.ErrorListener errorListener,
                           Response.Listener<JSONObject> listener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // With no token, as before login, the request goes out with no header at all; an empty
        // token string is still sent.
        if (MyApplication.TOKEN != null) {
            headers.put("token", MyApplication.TOKEN);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the answer's Content-Type, with UTF-8 when none is named.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Any failure, such as an unknown charset or a body that is not a JSON object, becomes
            // a ParseError, which Volley passes to the error listener.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        mListener.onResponse(response);
    }
}
