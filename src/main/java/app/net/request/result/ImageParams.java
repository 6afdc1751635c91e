/*
 * Carries an image and a URL that Gson serializes under the names Image and Url. putParams writes
 * both into a parameter map, each under a key made of the given domain followed by a decoded
 * suffix.
 */
package app.net.request.result;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import app.cloud.model.ApiParams;
import app.util.strings.keys.KeyBuilder;

public class ImageParams extends ApiParams {
    @Expose
    @SerializedName(value = "Image")
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    @Expose
    @SerializedName(value = "Url")
    private String url;

    @Override
    public void putParams(HashMap<String, String> map, String domain) {
        StringBuilder result = KeyBuilder.create(domain);
        addParam(map, KeyBuilder.appendDecodedKey(new byte[]{}, 103, result), image);
        // The second key starts again from a new builder holding only the domain.
        result = new StringBuilder().append(domain);
        addParam(map, KeyBuilder.appendDecodedKey(new byte[]{}, 79, result), url);
    }
}
