/*
 * Makes a blurred copy of a bitmap for Glide. The picture is scaled down by sampling, blurred
 * across each row and then down each column with a running-sum box filter, and written into a
 * bitmap from the pool. The result keeps the reduced size, because outWidth and outHeight are not
 * used. equals, hashCode and the disk cache key all depend on radius and sampling, so
 * transformations with the same pair share cached results.
 */
package com.garvorix.sixian.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Blurs a picture: shrunk by sampling, then a box blur of the radius across and down. */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.garvorix.sixian.utils.BlurTransformation";
    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division floored at 1: a 5-pixel-wide picture with sampling 8 gives w 1, not 0.
        // sampling must be positive.
        int w = Math.max(1, toTransform.getWidth() / sampling);
        int h = Math.max(1, toTransform.getHeight() / sampling);
        int[] px = new int[w * h];
        int[] tmp = new int[w * h];
        Bitmap.createScaledBitmap(toTransform, w, h, true).getPixels(px, 0, w, 0, 0, w, h);
        // Rows first: h lines of w pixels, with lines w apart and pixels 1 apart, written into
        // tmp.
        pass(px, tmp, h, w, w, 1);
        pass(tmp, px, w, h, 1, w);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each pixel with the radius pixels either side along its line (edges repeated). */
    private void pass(int[] in, int[] out, int lines, int len, int lineStep, int step) {
        // The window size: radius 2 gives n 5, so each output is the mean of 5 pixels.
        int n = 2 * radius + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            int[] sum = new int[4];
            // Seeds the sum for pixel 0. Indexes before the start clamp to 0, so with radius 2 the
            // edge pixel counts 3 times.
            for (int i = -radius; i <= radius; i++) {
                add(sum, in[base + clamp(i, len) * step], 1);
            }
            for (int i = 0; i < len; i++) {
                // Each channel's sum is divided by n with truncation, and alpha goes back into the
                // top byte.
                out[base + i * step] = sum[0] / n << 24 | sum[1] / n << 16 | sum[2] / n << 8 | sum[3] / n;
                // Slides the window one step by adding the pixel that enters and removing the one
                // that leaves, both clamped to the line; with radius 2 and i 0 it adds index 3 and
                // removes index 0.
                add(sum, in[base + clamp(i + radius + 1, len) * step], 1);
                add(sum, in[base + clamp(i - radius, len) * step], -1);
            }
        }
    }

    private static int clamp(int i, int len) {
        return Math.max(0, Math.min(len - 1, i));
    }

    private static void add(int[] sum, int p, int sign) {
        // Alpha uses an unsigned shift so that a set top bit gives 0 to 255, not a negative value.
        sum[0] += sign * (p >>> 24);
        sum[1] += sign * (p >> 16 & 0xFF);
        sum[2] += sign * (p >> 8 & 0xFF);
        sum[3] += sign * (p & 0xFF);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // radius times 10 is joined as text, so radius 2 with sampling 3 hashes ID followed by
        // "203".
        return (ID + radius * 10 + sampling).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // radius 2 with sampling 3 gives ID plus "2_3"; the underscore keeps pairs such as 2 and
        // 13 apart from 21 and 3.
        messageDigest.update((ID + radius + "_" + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
