/*
 * Volley request that sends its data as one multipart body and hands the raw NetworkResponse back
 * unparsed. getBody() asks getParams() and getFiles(), writes the text parts and then the file
 * parts, and ends with the closing boundary. The header from getBodyContentType() and the body
 * share one boundary string, fixed when the request object is built. Both hooks return null by
 * default, so a subclass that overrides neither sends only the closing delimiter.
 */
package com.brinerio.gsem.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Multipart/form-data upload request. Subclasses give the form fields in getParams() and the file
 * parts in getFiles(); the body is written as the params followed by the files.
 */
public abstract class ApiRequest extends Request<NetworkResponse> {
    /**
     * Each part opens with "--" + boundary + CRLF, and the body ends with "--" + boundary + "--" +
     * CRLF.
     */
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Set once per instance from the creation time, so the header and the body of the same request
     * always name the same boundary.
     */
    private final String boundary = "apiRequest-" + System.currentTimeMillis();

    private final Response.Listener<NetworkResponse> mListener;

    public ApiRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Null or an empty map makes getBody() skip the text parts.
        return null;
    }

    /**
     * Null or an empty map makes getBody() skip the file parts.
     */
    protected Map<String, MultipartFile> getFiles() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        // Must match the boundary written into the body, or the server cannot split the parts.
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            // Text fields go first, so a server reading the stream in order sees the fields before
            // any file.
            if (params != null && params.size() > 0) {
                textParse(dos, params, getParamsEncoding());
            }
            Map<String, MultipartFile> data = getFiles();
            if (data != null && data.size() > 0) {
                dataParse(dos, data);
            }
            // Written even when there are no parts, so an empty request still sends a valid
            // closing delimiter.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed on as-is; only the cache entry is derived from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // With no success listener the response is dropped without error.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * The encoding argument appears only in the error message; buildTextPart always encodes values
     * as UTF-8.
     */
    private void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encoding) throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + encoding, uee);
        }
    }

    private void dataParse(DataOutputStream dataOutputStream, Map<String, MultipartFile> data) throws IOException {
        // Parts are written in the map's iteration order.
        for (Map.Entry<String, MultipartFile> entry : data.entrySet()) {
            buildDataPart(dataOutputStream, entry.getValue(), entry.getKey());
        }
    }

    /**
     * Writes the boundary line, the disposition and content-type headers, a blank line, the value
     * and a closing CRLF; a null value gives an empty part.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
        dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
        dataOutputStream.writeBytes(lineEnd);
        // writeBytes keeps only the low byte of each char, so the headers go out one byte per
        // char, while the value is encoded as real UTF-8 bytes.
        dataOutputStream.write((parameterValue == null ? "" : parameterValue).getBytes("UTF-8"));
        dataOutputStream.writeBytes(lineEnd);
    }

    private void buildDataPart(DataOutputStream dataOutputStream, MultipartFile dataFile, String inputName) throws IOException {
        // The map key is the form field's name; the file carries its own file name and type.
        dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + inputName + "\"; filename=\"" + dataFile.getName() + "\"" + lineEnd);
        // A null or blank type leaves out the Content-Type header for that part.
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + lineEnd);
        }
        dataOutputStream.writeBytes(lineEnd);
        dataOutputStream.write(dataFile.getContent());
        dataOutputStream.writeBytes(lineEnd);
    }

    /**
     * Holds the file name sent in the disposition header, the raw bytes and an optional MIME type;
     * the byte array is kept by reference, not copied.
     */
    public static class MultipartFile {
        private String name;
        private byte[] content;
        private String type;

        public MultipartFile(String name, byte[] data, String type) {
            this.name = name;
            this.content = data;
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }
    }
}
