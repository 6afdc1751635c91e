package app.net.request.result;

import java.util.HashMap;

import app.base.api.annotation.ApiField;
import app.base.api.annotation.ApiFieldMarker;
import app.cloud.model.ApiParams;
import app.util.strings.keys.KeyBuilder;

public class ImageParams extends ApiParams {
    @ApiFieldMarker
    @ApiField(value = "Image")
    private String image;

    public void setImage(String image) {
        this.image = image;
    }

    @ApiFieldMarker
    @ApiField(value = "Url")
    private String url;

    @Override
    public void putParams(HashMap<String, String> map, String domain) {
        StringBuilder result = KeyBuilder.create(domain);
        addParam(map, KeyBuilder.appendDecodedKey(new byte[]{}, 103, result), image);
        result = new StringBuilder().append(domain);
        addParam(map, KeyBuilder.appendDecodedKey(new byte[]{}, 79, result), url);
    }
}
