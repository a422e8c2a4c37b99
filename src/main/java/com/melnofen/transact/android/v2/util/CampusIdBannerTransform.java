/*
 * Picasso transformation that rounds the top corners of a banner image and keeps the bottom
 * corners square. It paints the image through a clamped BitmapShader onto a new bitmap in two
 * passes. The first pass is a rounded rectangle with 20-pixel radii over the whole image. The
 * second is a plain rectangle from y=50 to the bottom, which covers the lower rounded corners. key
 * returns the class's simple name, so every result shares one fixed cache key.
 */
package com.melnofen.transact.android.v2.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CampusIdBannerTransform implements Transformation
{
    @Override public Bitmap transform(Bitmap sourceBitmap)
    {
        //copies original bitmap so that we don't try to modify globally cached bitmap
        Bitmap workingBitmap = sourceBitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

        //if a copy was made, the source is no longer needed
        if(workingBitmap != sourceBitmap)
        {
            sourceBitmap.recycle();
        }

        Bitmap outputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());

        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(workingBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectBounds = new RectF(0.0f, 0.0f, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        canvas.drawRoundRect(rectBounds, 20.0f, 20.0f, paint);

        // For a 300x100 image this rectangle spans x 0 to 300 and y 50 to 100; the 20-pixel top
        // radii stay above y=50 and remain rounded.
        Rect rectBottom = new Rect(0, 50, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        canvas.drawRect(rectBottom, paint);

        // The canvas has already drawn the shader's pixels into outputBitmap, so the working copy
        // can be released before returning.
        workingBitmap.recycle();

        return outputBitmap;
    }

    @Override
    public String key()
    {
        return CampusIdBannerTransform.class.getSimpleName();
    }
}
