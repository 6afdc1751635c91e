/* Stand-in for the vimedia ad SDK (com.vimedia.ad.common.ADDefine), not served by Maven Central: called members only. */
package com.vimedia.ad.common;

public class ADDefine {
    /** The result of an ad request. */
    public enum ADResult {
        SUCCESS,
        FAIL
    }
}
