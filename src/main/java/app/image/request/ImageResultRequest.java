package app.image.request;

import app.cloud.model.ApiParams;
import app.json.binding.annotation.ApiField;
import app.json.binding.annotation.ApiFieldMarker;
import app.strings.runtime.decoders.BuilderStringDecoder;
import java.util.HashMap;

public class ImageResultRequest extends ApiParams {
    @ApiFieldMarker
    @ApiField("ResultImage")
    private String resultImage;
    @ApiFieldMarker
    @ApiField("ResultUrl")
    private String resultUrl;
    @ApiFieldMarker
    @ApiField("RequestId")
    private String requestId;

    @Override
    public void putParams(HashMap<String, String> paramsMap, String prefix) {
        StringBuilder builder = BuilderStringDecoder.startBuilder(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 237, builder), this.resultImage);
        StringBuilder builder1 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 4, builder1), this.resultUrl);
        StringBuilder builder2 = new StringBuilder().append(prefix);
        addParam(paramsMap, BuilderStringDecoder.decode(new byte[]{}, 65, builder2), this.requestId);
    }

    public String getResultImage() {
        return this.resultImage;
    }
}
