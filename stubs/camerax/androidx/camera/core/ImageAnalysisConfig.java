// Stand-in for the CameraX alpha API (androidx.camera:camera-core 1.0.0-alpha), which Maven Central does not serve.
package androidx.camera.core;

public final class ImageAnalysisConfig extends UseCaseConfig {
    public static final Config.Option<ImageAnalysis.ImageReaderMode> OPTION_IMAGE_READER_MODE =
            new Config.Option<>("camerax.core.imageAnalysis.readerMode");

    ImageAnalysisConfig(MutableOptionsBundle config) {
        super(config);
    }

    public ImageAnalysis.ImageReaderMode getImageReaderMode() {
        return config.retrieveOption(OPTION_IMAGE_READER_MODE, ImageAnalysis.ImageReaderMode.ACQUIRE_NEXT_IMAGE);
    }

    public static final class Builder {
        private final MutableOptionsBundle mutableConfig;

        public Builder(MutableOptionsBundle mutableConfig) {
            this.mutableConfig = mutableConfig;
        }

        public MutableOptionsBundle getMutableConfig() {
            return mutableConfig;
        }

        public ImageAnalysisConfig build() {
            return new ImageAnalysisConfig(mutableConfig);
        }
    }
}
