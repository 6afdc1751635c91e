package app.cloud.model;

import app.json.annotation.ApiField;
import app.json.annotation.ApiFieldMarker;

public class ApiResponse<T>
{
    @ApiFieldMarker
    @ApiField("Response")
    public T response;

}
