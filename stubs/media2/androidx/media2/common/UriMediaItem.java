/* Stand-in for androidx.media2.common.UriMediaItem (media2 is not on Maven Central): called members only. */
package androidx.media2.common;

import android.net.Uri;

/**
 * This class extends nothing here, while media2's UriMediaItem is a subclass of MediaItem.
 */
public final class UriMediaItem {
    private final Uri uri;
    private final MediaMetadata metadata;

    UriMediaItem(Uri uri, MediaMetadata metadata) {
        this.uri = uri;
        this.metadata = metadata;
    }

    public Uri getUri() {
        return uri;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static final class Builder {
        private final Uri uri;
        private MediaMetadata metadata;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            this.metadata = metadata;
            return this;
        }

        public UriMediaItem build() {
            return new UriMediaItem(uri, metadata);
        }
    }
}
