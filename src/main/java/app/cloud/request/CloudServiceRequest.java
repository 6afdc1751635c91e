/*
 * Request type bound to one service. The service name and endpoint are decoded once into static
 * fields when the class loads. Each instance then passes them, along with its credentials, its
 * action and a new ClientConfig, to AdItem.
 */
package app.cloud.request;

import shared.text.StringDecoder;

import app.cloud.model.AdItem;
import app.cloud.model.KeyValue;
import app.cloud.model.config.ClientConfig;

import app.util.codec.Base64DecryptKt;

public class CloudServiceRequest extends AdItem {

    public static String serviceName = Base64DecryptKt.decryptBase64(new byte[]{}, 110);
    public static String endpoint;

    static {
        StringDecoder.decode(new byte[]{}, 27);
        endpoint = StringDecoder.decode(new byte[]{}, 5);
    }

    public CloudServiceRequest(KeyValue credentials, String action) {
        super(serviceName, endpoint, credentials, action, new ClientConfig());
    }

}
