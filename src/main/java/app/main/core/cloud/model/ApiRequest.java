/*
 * Passes its service, endpoint, credential, region and profile unchanged to AdItem's constructor
 * and adds nothing else; the profile must be an EmptyParams.
 */
package app.main.core.cloud.model;

import app.cloud.model.AdItem;
import app.cloud.model.KeyValue;
import app.main.core.cloud.model.params.EmptyParams;

/** A cloud API client built with the default profile. */
public class ApiRequest extends AdItem {
    public ApiRequest(String service, String endpoint, KeyValue credential, String region, EmptyParams profile) {
        super(service, endpoint, credential, region, profile);
    }
}
