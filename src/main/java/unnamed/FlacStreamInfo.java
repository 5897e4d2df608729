package unnamed;

// The STREAMINFO values a frame header is checked against; the codes are the header's lookup keys.
public final class FlacStreamInfo {
    public final int minBlockSize;
    public final int maxBlockSize;
    public final int sampleRate;
    public final int sampleRateCode;
    public final int channelCount;
    public final int sampleSize;
    public final long totalSamples;

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int sampleRate, int sampleRateCode, int channelCount, int sampleSize, long totalSamples) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateCode;
        this.channelCount = channelCount;
        this.sampleSize = sampleSize;
        this.totalSamples = totalSamples;
    }
}
