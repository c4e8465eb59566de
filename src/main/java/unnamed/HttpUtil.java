/*
 * Sends a GET or POST with the Apache HttpClient and returns the response body only for a 200
 * status. openStream wraps fetchResponse and returns the body's content stream or null, which
 * GiftLoadTask treats as a failed download.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;

public class HttpUtil
{
    /**
     * Starts at -1 and is not changed by this class.
     */
    public static long cachedAt = -1;

    // method: 1 = GET, 2 = POST
    public static HttpEntity fetchResponse(String url, ArrayList<BasicNameValuePair> params, int method) throws IOException
    {
        HttpClient client = new DefaultHttpClient();

        // Only the connect timeout is set, to 3000 ms.
        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 3000);
        HttpRequestBase httpRequest = null;

        switch (method)
        {
            case 1:
                // Parameters are appended as name=value pairs joined by &, with no URL encoding,
                // and the trailing & is removed; for example, a=1 and b=2 give url?a=1&b=2.
                StringBuilder stringBuilder = new StringBuilder(url);
                if (params != null && !params.isEmpty())
                {
                    stringBuilder.append('?');
                    for (BasicNameValuePair param : params)
                        stringBuilder.append(param.getName()).append('=').append(param.getValue()).append('&');
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }

                httpRequest = new HttpGet(stringBuilder.toString());
                break;
            case 2:
                httpRequest = new HttpPost(url);
                if (params != null && !params.isEmpty())
                    ((HttpPost) httpRequest).setEntity(new UrlEncodedFormEntity(params));
                break;
            default:
                break;
        }
        HttpResponse httpResponse = client.execute(httpRequest);
        StatusLine status = httpResponse.getStatusLine();
        // Nobody reads a failed response, so its connection is released here.
        if (status.getStatusCode() != HttpStatus.SC_OK)
            client.getConnectionManager().shutdown();

        // Any other status, such as 404, returns null instead of throwing; network errors still
        // throw IOException.
        return status.getStatusCode() == HttpStatus.SC_OK ? httpResponse.getEntity() : null;
    }


    public static InputStream openStream(String url, ArrayList<BasicNameValuePair> params, int method) throws IOException
    {
        HttpEntity entity = fetchResponse(url, params, method);
        return entity != null ? entity.getContent() : null;
    }
}
