/*
 * Part of the stand-in IPTV provider (stubs/server): the small real files that its stream,
 * catch-up and image addresses serve. A stream is silent MPEG-1 Layer III audio (frames whose side
 * information is all zero decode as silence), an HLS address is a playlist of such segments, and
 * an image is a PNG filled with a colour taken from its name, so different names look different.
 */
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class Media {

    /** 128 kbit/s, 44.1 kHz, mono, no CRC: 144 * 128000 / 44100 = 417 bytes, 1152 samples. */
    private static final byte[] FRAME_HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0xC0};
    private static final int FRAME_LENGTH = 417;

    private Media() {
    }

    /** Silent audio of about the given number of seconds. */
    public static byte[] silentMp3(int seconds) {
        int frames = Math.max(1, seconds * 44100 / 1152);
        byte[] out = new byte[frames * FRAME_LENGTH];
        for (int i = 0; i < frames; i++) {
            System.arraycopy(FRAME_HEADER, 0, out, i * FRAME_LENGTH, FRAME_HEADER.length);
        }
        return out;
    }

    /** An HLS media playlist of the given segments, each one second long, next to the playlist. */
    public static String hlsPlaylist(String id, int segments) {
        StringBuilder out = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (int i = 0; i < segments; i++) {
            out.append("#EXTINF:1.0,\n").append(id).append('_').append(i).append(".mp3\n");
        }
        return out.append("#EXT-X-ENDLIST\n").toString();
    }

    public static byte[] png(String name, int width, int height) throws IOException {
        int rgb = 0x404040 | (name.hashCode() & 0x7F7F7F) + 0x202020;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
