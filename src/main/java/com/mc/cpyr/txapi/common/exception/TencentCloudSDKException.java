package com.mc.cpyr.txapi.common.exception;

/** A failure of a cloud API request: signing, sending or an error answer. */
public class TencentCloudSDKException extends Exception {

    private final String requestId;

    public TencentCloudSDKException(String message) {
        this(message, "");
    }

    public TencentCloudSDKException(String message, String requestId) {
        super(message);
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
