/*
 * Picasso transformation that crops the center square of an image and draws it as an anti-aliased
 * circle on a new bitmap. The bitmap can optionally get a solid ring around it. The ring's width
 * comes from a dimension resource, so only the Context constructor can enable it. key changes with
 * the border settings, which keeps bordered and plain results apart in the cache.
 */
package com.melnofen.transact.android.v2.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.melnofen.transact.android.v2.R;
import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation
{
    private boolean hasBoarder = false;
    private int boarderColor = Color.WHITE;
    private Context context;

    /**
     * Leaves hasBoarder false, so context stays unset and is never read in transform.
     */
    public CircleTransform()
    {
    }

    public CircleTransform(Context context, boolean hasBoarder, int boarderColor)
    {
        this.hasBoarder = hasBoarder;
        this.boarderColor = boarderColor;
        this.context = context;
    }

    @Override public Bitmap transform(Bitmap source)
    {
        // A 200x300 source gives size 200, x 0 and y 50, so the crop keeps the middle 200 rows.
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        if(squaredBitmap != source) source.recycle();

        Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The radius is half the square's side, so the circle touches all four edges.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if(hasBoarder)
        {
            // A stroke is centered on its path, so using radius r - boarderSize/2 keeps the whole
            // ring inside the bitmap: with size 200 and border 8, the radius is 96 and the ring
            // covers 92 to 100.
            float boarderSize = context.getResources().getDimension(R.dimen.barcode_student_image_boarder);
            // Clearing the shader makes the ring paint in solid boarderColor instead of image
            // pixels.
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(boarderColor);
            paint.setStrokeWidth(boarderSize);

            canvas.drawCircle(r, r, r - boarderSize / 2, paint);
        }

        squaredBitmap.recycle();
        return bitmap;
    }

    /**
     * Scales by the system display density and truncates the result: 10 dp at density 2.0 gives
     * 20, and 3 dp at density 1.5 gives 4.
     */
    private int dpToPx(int dp)
    {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override public String key()
    {
        // The key includes the border settings, so bordered and plain results are cached apart.
        return hasBoarder ? "circle-boarder-" + boarderColor : "circle";
    }
}
