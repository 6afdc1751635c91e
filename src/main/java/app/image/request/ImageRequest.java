/*
 * Holds the parameters of an image request: an image, a URL, a response image type and a
 * global-effect flag. Gson maps each field to the JSON name shown. putParams copies all four
 * fields into a flat map, each under a key that begins with the caller's prefix.
 */
package app.image.request;

import app.cloud.model.ApiParams;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.strings.runtime.decoders.BuilderStringDecoder;
import java.util.HashMap;

public class ImageRequest extends ApiParams {
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("Url")
    private String url;
    @Expose
    @SerializedName("RspImgType")
    private String rspImgType;
    @Expose
    @SerializedName("DisableGlobalEffect")
    private String disableGlobalEffect;

    @Override
    public void putParams(HashMap<String, String> paramsMap, String prefix) {
        // Each key gets its own builder that starts with only the prefix, so the suffix decoded
        // for one field never carries into the next key.
        StringBuilder builder = BuilderStringDecoder.startBuilder(prefix);
        addParam(paramsMap, BuilderStringDecoder.decodeAlt(new byte[]{}, 227, builder), this.image);
        StringBuilder builder1 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 51, builder1), this.url);
        StringBuilder builder2 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 233, builder2), this.rspImgType);
        StringBuilder builder3 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 223, builder3), this.disableGlobalEffect);
    }

    /**
     * Only rspImgType and image have setters here. The other two fields keep their default null
     * unless they are filled in when Gson reads JSON.
     */
    public void setRspImgType(String str) {
        this.rspImgType = str;
    }

    public void setImage(String str) {
        this.image = str;
    }
}
