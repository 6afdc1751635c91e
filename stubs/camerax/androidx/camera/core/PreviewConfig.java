// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

public final class PreviewConfig extends UseCaseConfig {
    PreviewConfig(MutableOptionsBundle config) {
        super(config);
    }

    public static final class Builder {
        private final MutableOptionsBundle mutableConfig;

        public Builder() {
            this(MutableOptionsBundle.create());
        }

        public Builder(MutableOptionsBundle mutableConfig) {
            this.mutableConfig = mutableConfig;
        }

        public MutableOptionsBundle getMutableConfig() {
            return mutableConfig;
        }

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            mutableConfig.options.put(OPTION_LENS_FACING, lensFacing);
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig(mutableConfig);
        }
    }
}
