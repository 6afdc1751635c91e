/*
 * Holds a result image, a result mask and a request ID that Gson maps under ResultImage,
 * ResultMask and RequestId, and only the image has a getter. putParams writes all three into the
 * map under keys made of the domain and a decoded suffix.
 */
package app.net.request.result;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.cloud.model.ApiParams;
import app.util.strings.keys.KeyBuilder;

public class ResultParams extends ApiParams {
    @Expose
    @SerializedName(value = "ResultImage")
    private String resultImage;

    public String getResultImage() {
        return resultImage;
    }

    @Expose
    @SerializedName(value = "ResultMask")
    private String resultMask;

    @Expose
    @SerializedName(value = "RequestId")
    private String requestId;

    @Override
    public void putParams(HashMap<String, String> map, String domain) {
        StringBuilder result = KeyBuilder.create(domain);
        addParam(map, KeyBuilder.appendDecoded(new byte[]{}, 33, result), resultImage);
        // Each key starts from a new builder that holds only the domain.
        result = new StringBuilder().append(domain);
        addParam(map, KeyBuilder.appendDecoded(new byte[]{}, 169, result), resultMask);
        result = new StringBuilder().append(domain);
        // This key goes through appendDecodedKey, while the two earlier keys use appendDecoded.
        addParam(map, KeyBuilder.appendDecodedKey(new byte[]{}, 133, result), requestId);
    }
}
