/*
 * Builds response bodies as byte arrays and keeps no fields. captcha draws each digit as filled
 * rectangles chosen by the bits of its SEGMENTS entry, so every character must be 0 to 9. It
 * jitters their place and colour from the caller's Random, adds noise lines before and after, and
 * encodes a PNG. pdf numbers five objects, records each one's byte offset and writes the
 * cross-reference table from those offsets. html escapes &, < and > in the title and text.
 */
package stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Stand-in of the app's server: the documents it draws. The captcha PNG (digits drawn as seven
 * segments, so no font is needed, on headless java.awt), the invoice PDF and the small HTML pages
 * and PDF documents it serves.
 */
public final class StubDocs {

    /** Segments a to g (top, top right, bottom right, bottom, bottom left, top left, middle) of 0-9. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    private StubDocs() {
    }

    public static byte[] captcha(String digits, Random random) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(30 + 22 * digits.length(), 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(238, 244, 250));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        noise(g, image, random, 6);
        for (int i = 0; i < digits.length(); i++) {
            int x = 15 + 22 * i + random.nextInt(4);
            int y = 8 + random.nextInt(6);
            int w = 14;
            int h = 24;
            int t = 3;
            int bits = SEGMENTS[digits.charAt(i) - '0'];
            g.setColor(new Color(20 + random.nextInt(60), 40 + random.nextInt(60), 90 + random.nextInt(80)));
            if ((bits & 1) != 0) g.fillRect(x, y, w, t);
            if ((bits & 2) != 0) g.fillRect(x + w - t, y, t, h / 2);
            if ((bits & 4) != 0) g.fillRect(x + w - t, y + h / 2, t, h / 2);
            if ((bits & 8) != 0) g.fillRect(x, y + h - t, w, t);
            if ((bits & 16) != 0) g.fillRect(x, y + h / 2, t, h / 2);
            if ((bits & 32) != 0) g.fillRect(x, y, t, h / 2);
            if ((bits & 64) != 0) g.fillRect(x, y + h / 2 - 1, w, t);
        }
        noise(g, image, random, 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void noise(Graphics2D g, BufferedImage image, Random random, int lines) {
        for (int i = 0; i < lines; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(image.getWidth()), random.nextInt(image.getHeight()),
                    random.nextInt(image.getWidth()), random.nextInt(image.getHeight()));
        }
    }

    /** A one-page PDF 1.4 with a title and lines of text (Helvetica, WinAnsi). */
    public static byte[] pdf(String title, List<String> lines) {
        Charset ansi = Charset.forName("windows-1252");
        StringBuilder text = new StringBuilder("BT /F1 18 Tf 56 770 Td (" + escape(title) + ") Tj ET\n");
        int y = 730;
        for (String line : lines) {
            text.append("BT /F1 12 Tf 56 ").append(y).append(" Td (").append(escape(line)).append(") Tj ET\n");
            y -= 20;
        }
        byte[] content = text.toString().getBytes(ansi);
        List<byte[]> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>".getBytes(ansi));
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>".getBytes(ansi));
        objects.add(("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >>"
                + " /Contents 5 0 R >>").getBytes(ansi));
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>".getBytes(ansi));
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.writeBytes(("<< /Length " + content.length + " >>\nstream\n").getBytes(ansi));
        stream.writeBytes(content);
        stream.writeBytes("\nendstream".getBytes(ansi));
        objects.add(stream.toByteArray());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("%PDF-1.4\n".getBytes(ansi));
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            out.writeBytes(((i + 1) + " 0 obj\n").getBytes(ansi));
            out.writeBytes(objects.get(i));
            out.writeBytes("\nendobj\n".getBytes(ansi));
        }
        int xref = out.size();
        StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            tail.append(String.format("%010d 00000 n \n", offset));
        }
        tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.writeBytes(tail.toString().getBytes(ansi));
        return out.toByteArray();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    public static byte[] html(String title, String text) {
        return ("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>" + plain(title)
                + "</title></head><body><h1>" + plain(title) + "</h1><p>" + plain(text) + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String plain(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
