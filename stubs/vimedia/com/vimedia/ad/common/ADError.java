/* Stand-in for the vimedia ad SDK's load/show error (com.vimedia.ad.common), not served by Maven Central: called members only. */
package com.vimedia.ad.common;

public class ADError {
    public final String code;
    public final String message;
    public final String reason;
    public final String detail;

    public ADError(String code, String message, String reason, String detail) {
        this.code = code;
        this.message = message;
        this.reason = reason;
        this.detail = detail;
    }

    public String reason() {
        return reason;
    }

    public String description() {
        return message;
    }

    public String summary() {
        return "[" + code + "] " + message + (reason == null ? "" : " (" + reason + ")");
    }

    @Override
    public String toString() {
        return summary();
    }
}
