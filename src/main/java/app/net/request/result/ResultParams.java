package app.net.request.result;

import java.util.HashMap;

import app.base.api.annotation.ApiField;
import app.base.api.annotation.ApiFieldMarker;
import app.cloud.model.ApiParams;
import app.util.strings.keys.KeyBuilder;

public class ResultParams extends ApiParams {
    @ApiFieldMarker
    @ApiField(value = "ResultImage")
    private String resultImage;

    public String getResultImage() {
        return resultImage;
    }

    @ApiFieldMarker
    @ApiField(value = "ResultMask")
    private String resultMask;

    @ApiFieldMarker
    @ApiField(value = "RequestId")
    private String requestId;

    @Override
    public void putParams(HashMap<String, String> map, String domain) {
        StringBuilder result = KeyBuilder.create(domain);
        addParam(map, KeyBuilder.appendDecoded(new byte[]{}, 33, result), resultImage);
        result = new StringBuilder().append(domain);
        addParam(map, KeyBuilder.appendDecoded(new byte[]{}, 169, result), resultMask);
        result = new StringBuilder().append(domain);
        addParam(map, KeyBuilder.appendDecodedKey(new byte[]{}, 133, result), requestId);
    }
}
