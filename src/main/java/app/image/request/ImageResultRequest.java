/*
 * Holds a result with an image, a URL and a request id, which Gson reads from JSON under the names
 * shown. putParams writes all three values into a flat map under keys that begin with the prefix.
 * Only the image has a getter.
 */
package app.image.request;

import app.cloud.model.ApiParams;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.strings.runtime.decoders.BuilderStringDecoder;
import java.util.HashMap;

public class ImageResultRequest extends ApiParams {
    @Expose
    @SerializedName("ResultImage")
    private String resultImage;
    @Expose
    @SerializedName("ResultUrl")
    private String resultUrl;
    @Expose
    @SerializedName("RequestId")
    private String requestId;

    @Override
    public void putParams(HashMap<String, String> paramsMap, String prefix) {
        // A fresh builder for each key keeps every key to the prefix plus one decoded suffix, with
        // no text left over from earlier keys.
        StringBuilder builder = BuilderStringDecoder.startBuilder(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 237, builder), this.resultImage);
        StringBuilder builder1 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 4, builder1), this.resultUrl);
        StringBuilder builder2 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 65, builder2), this.requestId);
    }

    /**
     * Returns whatever was deserialized, or null if ResultImage was absent.
     */
    public String getResultImage() {
        return this.resultImage;
    }
}
