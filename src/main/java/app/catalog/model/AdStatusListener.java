package app.catalog.model;

import com.vellafen.api.biz.ad.entity.ad.AdStatus;

/**
 * Receives each status an ad passes through.
 */
public interface AdStatusListener extends Action<AdStatus> {
}
