/*
 * Sends one signed JSON POST per call. post serializes the request and takes the current second,
 * and authorization turns that same body and second into the header: it hashes a canonical request
 * and signs it with a key derived through a chain of HMACs. One OkHttp client is made lazily per
 * instance and reused for every call.
 */
package app.cloud.model;

import app.cloud.model.config.ClientConfig;
import app.codec.Base64Codec;
import app.net.okhttp.OkHttpClientsKt;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A cloud API client: posts a request's parameters as JSON to its endpoint, signed with the
 * credentials (TC3-HMAC-SHA256 over the canonical request), and answers the response text.
 */
public abstract class AdItem {
    private static final String CONTENT_TYPE = "application/json; charset=utf-8";
    private static final String ALGORITHM = "TC3-HMAC-SHA256";

    public final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    public final String endpoint;
    public final String version;
    public final KeyValue credential;
    public final String region;
    public final ClientConfig profile;
    private OkHttpClient client;

    protected AdItem(String endpoint, String version, KeyValue credential, String region, ClientConfig profile) {
        this.endpoint = endpoint;
        this.version = version;
        this.credential = credential;
        this.region = region;
        this.profile = profile;
    }

    /** The service name: the first label of the endpoint's host name. */
    public String service() {
        // "x.y.z" gives "x"; an endpoint with no dot is returned whole.
        int dot = endpoint.indexOf('.');
        return dot < 0 ? endpoint : endpoint.substring(0, dot);
    }

    /** The Authorization header of a request with this body at this time (seconds). */
    public String authorization(String body, long timestamp) throws TencentCloudSDKException {
        // The scope day is taken in UTC from seconds times 1000, so it matches the server's day
        // whatever the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = format.format(new Date(timestamp * 1000L));
        // The method, path "/", an empty query, the two signed headers in lower case, then the
        // body hash. The Content-Type and Host that are sent must equal these, or the signature
        // will not match.
        String canonicalRequest = profile.method + "\n/\n\ncontent-type:" + CONTENT_TYPE + "\nhost:" + endpoint
                + "\n\ncontent-type;host\n" + CloudSigner.sha256Hex(body.getBytes(CloudSigner.utf8Charset));
        String scope = date + "/" + service() + "/tc3_request";
        String stringToSign = ALGORITHM + "\n" + timestamp + "\n" + scope + "\n"
                + CloudSigner.sha256Hex(canonicalRequest.getBytes(CloudSigner.utf8Charset));
        // The key chain runs in a fixed order: day, then service, then "tc3_request", and each
        // step keys the next HMAC.
        byte[] secretDate = CloudSigner.hmacSha256(("TC3" + credential.getValue()).getBytes(CloudSigner.utf8Charset), date);
        byte[] secretService = CloudSigner.hmacSha256(secretDate, service());
        byte[] secretSigning = CloudSigner.hmacSha256(secretService, "tc3_request");
        // Lower-case hex of the final HMAC over the string to sign.
        String signature = Base64Codec.toHex(CloudSigner.hmacSha256(secretSigning, stringToSign)).toLowerCase(Locale.US);
        return ALGORITHM + " Credential=" + credential.getName() + "/" + scope
                + ", SignedHeaders=content-type;host, Signature=" + signature;
    }

    /** Posts [request] as the action [action]; answers the response body. */
    public String post(ApiParams request, String action) throws TencentCloudSDKException {
        String body = ApiParams.toJsonString(request);
        // One timestamp in seconds feeds both the signature and X-TC-Timestamp, so the two always
        // agree.
        long timestamp = System.currentTimeMillis() / 1000L;
        // The trailing "/" gives the path that the canonical request signs; an unparseable
        // protocol or endpoint yields null.
        HttpUrl url = HttpUrl.parse(profile.protocol + endpoint + "/");
        if (url == null) throw new TencentCloudSDKException(action + ": no host to send to");
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(body, MediaType.get(CONTENT_TYPE)))
                .header("Authorization", authorization(body, timestamp))
                .header("Host", endpoint)
                .header("X-TC-Action", action)
                .header("X-TC-Timestamp", String.valueOf(timestamp))
                .header("X-TC-Version", version)
                .header("X-TC-Region", region);
        String token = credential.getExtra();
        // The token header is added only when non-empty and is not among the signed headers.
        if (token != null && !token.isEmpty()) builder.header("X-TC-Token", token);
        // try-with-resources closes the response; an HTTP error status that has a body is still
        // returned as text.
        try (Response response = client().newCall(builder.build()).execute()) {
            if (response.body() == null) throw new TencentCloudSDKException(String.valueOf(response.code()));
            return response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            // Network and argument failures are rethrown with their class name and message.
            throw new TencentCloudSDKException(e.getClass().getName() + ": " + e.getMessage());
        }
    }

    private synchronized OkHttpClient client() {
        // Created once under the lock and shared by every later post on this instance.
        if (client == null) client = OkHttpClientsKt.createOkHttpClient(false, false);
        return client;
    }

    /** The same request under the name the result-image callers use. */
    public String sendRequest(ApiParams request, String action) throws TencentCloudSDKException {
        return post(request, action);
    }
}
