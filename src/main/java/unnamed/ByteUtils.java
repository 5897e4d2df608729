/*
 * Works out how many bytes one MPEG audio frame occupies: frameSize unpacks the version, layer,
 * bitrate, sampling-rate and padding fields from the 32-bit header, returns -1 for reserved values
 * and reads rates from the constant tables.
 */
package unnamed;

/** MPEG audio frame header helpers. */
public final class ByteUtils {
    private static final int[] SAMPLING_RATE_V1 = {44100, 48000, 32000};
    private static final int[] BITRATE_V1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    private static final int[] BITRATE_V2_L1 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    private static final int[] BITRATE_V1_L2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    private static final int[] BITRATE_V1_L3 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    private static final int[] BITRATE_V2 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    /** Frame size in bytes for an MPEG audio frame header, or -1 when the header is not valid. */
    public static int frameSize(int header) {
        // The top 11 bits are the frame sync and must all be set; any other header gives -1.
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return -1;
        }
        int version = (header >>> 19) & 3;
        int layer = (header >>> 17) & 3;
        int bitrateIndex = (header >>> 12) & 15;
        int samplingRateIndex = (header >>> 10) & 3;
        if (version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || samplingRateIndex == 3) {
            return -1;
        }
        // Sampling rates are stored for version 3 only; version 2 halves them and version 0
        // quarters them, so index 1 gives 24000 or 12000.
        int samplingRate = SAMPLING_RATE_V1[samplingRateIndex];
        if (version == 2) {
            samplingRate /= 2;
        } else if (version == 0) {
            samplingRate /= 4;
        }
        int padding = (header >>> 9) & 1;
        if (layer == 3) {
            int bitrate = version == 3 ? BITRATE_V1_L1[bitrateIndex - 1] : BITRATE_V2_L1[bitrateIndex - 1];
            return (12 * bitrate / samplingRate + padding) * 4;
        }
        int bitrate;
        if (version == 3) {
            bitrate = layer == 2 ? BITRATE_V1_L2[bitrateIndex - 1] : BITRATE_V1_L3[bitrateIndex - 1];
            // Bitrate 128000 at 44100 Hz gives 144*128000/44100 = 417 by integer division, or 418
            // with padding.
            return 144 * bitrate / samplingRate + padding;
        }
        bitrate = BITRATE_V2[bitrateIndex - 1];
        return (layer == 1 ? 72 : 144) * bitrate / samplingRate + padding;
    }
}
