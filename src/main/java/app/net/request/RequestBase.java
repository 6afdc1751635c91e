package app.net.request;

import app.base.api.call.ApiCall;
import app.cloud.model.ApiResponse;
import app.net.request.result.ResultParams;

public class RequestBase extends ApiCall<ApiResponse<ResultParams>> {
    public RequestBase(final RequestParams params) {
        // The parameters are neither stored nor passed on.
    }
}
