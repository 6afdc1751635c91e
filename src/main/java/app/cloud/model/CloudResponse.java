package app.cloud.model;

import app.json.annotation.ApiField;
import app.json.annotation.ApiFieldMarker;

public class CloudResponse
{
    @ApiFieldMarker
    @ApiField("Error")
    public ErrorDetail error;

    @ApiFieldMarker
    @ApiField("RequestId")
    public String requestId;

    public class ErrorDetail
    {
        @ApiFieldMarker
        @ApiField("Message")
        public String message;

        @ApiFieldMarker
        @ApiField("Code")
        public String code;
    }

}
