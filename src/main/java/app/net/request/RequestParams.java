/*
 * Builds a request descriptor for the AdItem constructor. It passes a type name and an endpoint,
 * both decoded once during class initialization, together with the caller's key-value pair, the
 * region and a new client configuration.
 */
package app.net.request;

import shared.text.StringDecoder;

import app.cloud.model.AdItem;
import app.cloud.model.KeyValue;
import app.util.codec.Base64DecryptKt;

public class RequestParams extends AdItem {
    public static String typeName = Base64DecryptKt.decryptBase64(new byte[]{}, 140);
    public static String endpoint;

    static {
        // The result of this call is not kept.
        StringDecoder.decode(new byte[]{}, 42);
        endpoint = Base64DecryptKt.decryptBase64(new byte[]{}, 101);
    }

    public RequestParams(final KeyValue keyValue, final String region) {
        super(typeName, endpoint, keyValue, region, new app.cloud.model.config.ClientConfig());
    }
}
