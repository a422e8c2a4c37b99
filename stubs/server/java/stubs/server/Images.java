/*
 * Stand-in backend (see StubServer): the pictures the server hands out (portal logos, customer
 * photos, wallet buttons) are plain one-colour PNGs, sent Base64 encoded as the app expects; a wallet button
 * carries its wallet's name as the word on it.
 */
package stubs.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import javax.imageio.ImageIO;

final class Images {
    private Images() {
    }

    static byte[] png(String hexColor, int width, int height) {
        return png(hexColor, null, width, height);
    }

    /** A PNG of one colour; a non-null [label] is written across it, in black or white, whichever reads. */
    static byte[] png(String hexColor, String label, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Color color = Color.decode(hexColor == null ? "#808080" : hexColor);
        int rgb = color.getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        if (label != null) {
            Graphics2D g = image.createGraphics();
            int luminance = (299 * color.getRed() + 587 * color.getGreen() + 114 * color.getBlue()) / 1000;
            g.setColor(luminance > 140 ? Color.BLACK : Color.WHITE);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height * 3 / 8));
            FontMetrics metrics = g.getFontMetrics();
            g.drawString(label, (width - metrics.stringWidth(label)) / 2, (height - metrics.getHeight()) / 2 + metrics.getAscent());
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String pngBase64(String hexColor, int width, int height) {
        return pngBase64(hexColor, null, width, height);
    }

    static String pngBase64(String hexColor, String label, int width, int height) {
        return Base64.getEncoder().encodeToString(png(hexColor, label, width, height));
    }

    static String sha1(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(text.getBytes()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
