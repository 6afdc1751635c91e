package app.cloud.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mc.cpyr.txapi.common.exception.TencentCloudSDKException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import app.cloud.model.config.ClientConfig;
import app.codec.Base64Codec;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A cloud API client: it sends a request's parameters as JSON to its service's host, signed with
 * the client's key, and returns the answer's text for the caller to parse with {@link #gson}.
 */
public class AdItem {
    public final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    protected final String service;
    protected final String endpoint;
    protected final KeyValue credential;
    protected final String region;
    protected final ClientConfig profile;
    private final OkHttpClient httpClient;

    public AdItem(String service, String endpoint, KeyValue credential, String region, ClientConfig profile) {
        this.service = service;
        this.endpoint = endpoint;
        this.credential = credential;
        this.region = region;
        this.profile = profile;
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(profile.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(profile.readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    /** Sends [request] as the service's [action] and returns the answer's text. */
    public String post(ApiParams request, String action) throws TencentCloudSDKException {
        String body = ApiParams.toJsonString(request);
        HttpUrl url = HttpUrl.parse("https://" + endpoint + "/");
        if (url == null) {
            throw new TencentCloudSDKException(service + " has no host to send " + action + " to");
        }
        long timestamp = System.currentTimeMillis() / 1000;
        String signed = action + "\n" + region + "\n" + timestamp + "\n"
                + CloudSigner.sha256Hex(body.getBytes(StandardCharsets.UTF_8));
        String signature = Base64Codec.toHex(
                CloudSigner.hmacSha256(credential.getValue().getBytes(StandardCharsets.UTF_8), signed));
        Request httpRequest = new Request.Builder()
                .url(url)
                .header("Authorization", credential.getName() + ":" + action + ":" + timestamp + ":" + signature)
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .build();
        try (Response response = httpClient.newCall(httpRequest).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new TencentCloudSDKException(response.code() + " " + response.message());
            }
            return response.body().string();
        } catch (IOException e) {
            throw new TencentCloudSDKException(e.getClass().getName() + ": " + e.getMessage());
        }
    }

    /** The same request under the name the result-image callers use. */
    public String sendRequest(ApiParams request, String action) throws TencentCloudSDKException {
        return post(request, action);
    }
}
