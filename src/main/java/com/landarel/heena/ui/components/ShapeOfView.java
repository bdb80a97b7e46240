/*
 * Abstract frame layout that clips its children to a shape supplied by a subclass. On each layout
 * change, updateMask has calculateMask work out the shape for the current size and copies getMask
 * into a clip path. When a drawable is set, it is also rendered into a bitmap mask. dispatchDraw
 * then draws the children and composites the mask over them with a Porter-Duff paint, with
 * separate branches for API 27 and below and for later APIs. An optional border path is stroked on
 * top, and getShadowConvexPath feeds the elevation outline.
 */
package com.landarel.heena.ui.components;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public abstract class ShapeOfView extends FrameLayout {

    private Paint mClipPaint;
    /**
     * DST_OUT mode used on API 28 and later; subclasses can read it.
     */
    protected PorterDuffXfermode mPdMode;
    private Bitmap mClipBitmap;
    protected Drawable mDrawable;
    private Paint mPaint;
    private Path mClipPath;
    protected int mBorderColor = 0;
    protected Paint mBorderPaint;
    protected Path mBorderPath = new Path();
    /**
     * The border is stroked only when this is positive. The default -1 disables it until a
     * subclass sets a width, a colour and mBorderPath.
     */
    protected float mBorderWidth = -1;
    /**
     * Full view rectangle; on API 28 and later updateMask turns it into the area outside the mask.
     */
    private final Path mRectView = new Path();

    public ShapeOfView(Context context) {
        super(context);
        init(context, null);
    }

    public ShapeOfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeOfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        mPdMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        mClipPath = new Path();
        mClipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mClipPaint.setColor(0xff0000ff);
        mClipPaint.setStyle(Paint.Style.FILL);
        mClipPaint.setStrokeWidth(1);

        mPaint = new Paint();
        mPaint.setColor(0xff000000);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1);

        // up to API 27 the mask is applied with DST_IN, later the inverted path is cut out with DST_OUT
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            mClipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // Both branches put the view in a software layer, which is what the Porter-Duff
            // compositing in dispatchDraw draws into.
            setLayerType(LAYER_TYPE_SOFTWARE, mClipPaint);
        } else {
            mClipPaint.setXfermode(mPdMode);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask is rebuilt only when the bounds change, so a shape change at unchanged bounds
        // is not picked up here.
        if (changed) {
            updateMask();
        }
    }

    private void updateMask() {
        int mWidth = getWidth();
        int mHeight = getHeight();

        // A zero or negative size, e.g. before the first measure, leaves the previous mask in
        // place.
        if(mWidth <=0 || mHeight <= 0) return;

        mRectView.reset();
        mRectView.addRect(0, 0, mWidth * 1f, mHeight * 1f, Path.Direction.CW);

        // calculateMask runs first so that getMask returns the path for this width and height. set
        // copies it, so later edits to the subclass's path do not reach mClipPath until the next
        // update.
        calculateMask(mWidth, mHeight);

        mClipPath.reset();
        mClipPath.set(getMask());

        if (mDrawable != null) {
            if (mClipBitmap != null) {
                // The previous bitmap is recycled before a new one sized to the view is created,
                // since the size may have changed.
                mClipBitmap.recycle();
            }
            mClipBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mClipBitmap);


            if (mDrawable != null) {
                mDrawable.setBounds(0, 0, mWidth, mHeight);
                mDrawable.draw(canvas);
            } else {
                canvas.drawPath(mClipPath, mPaint);
            }
        }

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // Leaves the rectangle minus the shape, e.g. for a 100x100 view with a circular mask,
            // just the four corner areas.
            mRectView.op(mClipPath, Path.Op.DIFFERENCE);
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The outline is set again only for views with positive elevation, so their shadow
            // follows the new shape.
            if (ViewCompat.getElevation(this) > 0) {
                try {
                    setOutlineProvider(getOutlineProvider());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Requests a redraw from any thread, so dispatchDraw uses the new mask.
        postInvalidate();

    }

    /**
     * Called with the view's current positive size, before getMask; subclasses build their shape
     * here.
     */
    public abstract void calculateMask(int width, int height);

    /**
     * Children are drawn first, then the mask is applied over them. With a drawable, DST_IN keeps
     * child pixels only where the bitmap is opaque. Without one, API 28 and later paints the
     * outside region with DST_OUT, erasing it, while older APIs paint the shape with DST_IN,
     * keeping only its inside.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            super.dispatchDraw(canvas);

            if (mDrawable != null) {
                mClipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mClipBitmap, 0, 0, mClipPaint);
            } else {
                canvas.drawPath(mRectView, mClipPaint);
            }
        } else {
            super.dispatchDraw(canvas);
            if (mDrawable != null) {
                mClipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mClipBitmap, 0, 0, mClipPaint);
            } else {
                canvas.drawPath(mClipPath, mClipPaint);
            }

            setLayerType(LAYER_TYPE_HARDWARE, null);
        }

        // The border is drawn after the mask, so the mask does not erase it.
        if (mBorderWidth > 0) {
            canvas.drawPath(mBorderPath, mBorderPaint);
        }
    }

    /**
     * Read once per mask update, right after calculateMask.
     */
    public abstract Path getMask();

    @Override
    @TargetApi(21)
    public ViewOutlineProvider getOutlineProvider() {
        // Each call builds a new provider that reads getShadowConvexPath when the outline is
        // requested. A null path leaves the outline unset.
        return new ViewOutlineProvider() {
            @TargetApi(21)
            @Override
            public void getOutline(View view, Outline outline) {
                Path p = getShadowConvexPath();
                if (p != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            // A path the platform refuses as an outline, such as a non-convex one
                            // on older releases, throws; the exception is only printed.
                            outline.setConvexPath(p);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
    }

    public abstract Path getShadowConvexPath();

}
