/*
 * Renders a short text as a PNG byte array: a speckled pale background, then each character from a
 * 5x7 bitmap scaled three times, with a random vertical offset and tint per character drawn from
 * the given Random; characters outside the table use the first glyph.
 */
package stubs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import javax.imageio.ImageIO;

/** Draws the stand-in's captcha ("3 + 4 = ?") as a PNG with a built-in 5x7 pixel font, so no system font is needed. */
final class Captcha {
    private static final String CHARS = "0123456789+=? ";
    private static final String[] GLYPHS = {
        "01110100011001110101110011000101110", "00100011000010000100001000010001110",
        "01110100010000100010001000100011111", "11111000100010000010000011000101110",
        "00010001100101010010111110001000010", "11111100001111000001000011000101110",
        "00110010001000011110100011000101110", "11111000010001000100010000100001000",
        "01110100011000101110100011000101110", "01110100011000101111000010001001100",
        "00000001000010011111001000010000000", "00000000001111100000111110000000000",
        "01110100010000100010001000000000100", "00000000000000000000000000000000000",
    };
    private static final int SCALE = 3;

    private Captcha() {
    }

    static byte[] png(String text, Random random) {
        int width = 8 + text.length() * 6 * SCALE;
        int height = 8 + 7 * SCALE + 8;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, random.nextInt(12) == 0 ? 0xC8D0DC : 0xF4F6FA);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String glyph = GLYPHS[Math.max(0, CHARS.indexOf(text.charAt(i)))];
            int left = 4 + i * 6 * SCALE;
            int top = 6 + random.nextInt(5);
            int color = 0x203050 + random.nextInt(0x40) * 0x10000;
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (glyph.charAt(row * 5 + col) == '1') {
                        for (int dy = 0; dy < SCALE; dy++) {
                            for (int dx = 0; dx < SCALE; dx++) {
                                image.setRGB(left + col * SCALE + dx, top + row * SCALE + dy, color);
                            }
                        }
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
