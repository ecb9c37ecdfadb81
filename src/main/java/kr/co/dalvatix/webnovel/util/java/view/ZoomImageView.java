/*
 * Shows an image that can be dragged with one finger and pinch-zoomed with two by driving the
 * image matrix of an AppCompatImageView in MATRIX scale type. When an image is set, or on the
 * first layout, initImgPos scales the image to fit the view (or to cover it in full-screen mode),
 * centers it, and takes that scale as the zoom floor. Each touch event edits the working matrix
 * from a snapshot taken when the finger went down. matrixTuning then clamps scale and pan and
 * copies the result into savedMatrix2, which is the matrix displayed during touches.
 * Center-background mode ignores touch and places the image slightly lower.
 */
package kr.co.dalvatix.webnovel.util.java.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomImageView extends AppCompatImageView
{
    /**
     * When true, the initial scale covers the view (the larger of the two ratios) instead of
     * fitting inside it.
     */
    private boolean isFullScreen;
    /**
     * Turns off touch handling and lowers the initial vertical position; setting it also turns on
     * full-screen scaling.
     */
    private boolean isCenterBackground;
    /**
     * Working matrix edited by gestures; savedMatrix is its snapshot at finger-down, so each move
     * applies the total offset from that snapshot and deltas do not pile up.
     */
    private Matrix matrix;
    private Matrix savedMatrix;
    /**
     * Last result accepted by matrixTuning; it is what touches display, and it is restored when a
     * zoom passes MAX_SIZE.
     */
    private Matrix savedMatrix2;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;

    /**
     * Used for tap detection: where the last finger went down, and whether a move left the isFive
     * window on both axes.
     */
    private boolean isMove = false;
    private float fposX = 0, fposY = 0;

    private PointF start = new PointF();
    private PointF mid = new PointF();

    /**
     * Finger spacing at the second finger's down event; the pinch scale is the current spacing
     * divided by this.
     */
    private float oldDist = 1f;
    private boolean isInit = false;
    /**
     * MIN_SIZE is replaced by the fitted scale in initImgPos, so zooming out stops at the starting
     * size; MAX_SIZE is an absolute scale factor.
     */
    private float MIN_SIZE = 0.5f;
    private float MAX_SIZE = 5.0f;

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public ZoomImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
        init(context, attrs, 0);
    }

    public ZoomImageView(Context context)
    {
        this(context, null);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        setScaleType(ImageView.ScaleType.MATRIX);

        matrix = new Matrix();
        savedMatrix = new Matrix();
        savedMatrix2 = new Matrix();
    }

    public void setFullScreenMode()
    {
        isFullScreen = true;
    }

    public void setCenterBackground()
    {
        isFullScreen = true;
        isCenterBackground = true;
    }

    private Drawable drawable;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        drawable = getDrawable();
        super.onLayout(changed, l, t, r, b);
        if(!isInit)
        {
            isInit = true;
            init();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        isInit = false;
        // Refits after 30 ms on a Handler tied to the calling thread's looper, giving layout time
        // to size the view.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                init();
            }
        }, 30);
    }

    @Override
    public void setImageBitmap(Bitmap bm)
    {
        super.setImageBitmap(bm);
        isInit = false;
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                init();
            }
        }, 30);
    }

    @Override
    public void setImageResource(int resId)
    {
        super.setImageResource(resId);
        drawable = getDrawable();
        isInit = false;
        // Refits at once; if the view is still unsized this yields a zero scale, but isInit stays
        // false, so the next onLayout refits.
        init();
    }

    /**
     * Reloads the drawable field that initImgPos reads, then fits and shows it.
     */
    protected void init()
    {
        drawable = getDrawable();
        initImgPos();
        setImageMatrix(matrix);
    }

    /**
     * Keeps skew entries and replaces scale and translation; with no drawable, nothing changes.
     */
    public void initImgPos()
    {
        float[] values = new float[9];
        matrix.getValues(values);
        int imageWidth;
        int imageHeight;
        int viewWidth;
        int viewHeight;
        int renewWidth;
        int renewHeight;
        float rateX;
        float rateY;
        viewWidth = getWidth();
        viewHeight = getHeight();

        if (drawable != null)
        {
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        }
        else
        {
            return;
        }
        float tempx = imageWidth;
        float tempx2 = values[Matrix.MSCALE_X];
        float tempy = imageHeight;
        float tempy2 = values[Matrix.MSCALE_Y];
        // Example: a 1000x500 image in a 1000x2000 view gives rateX 1 and rateY 4, so fit uses 1
        // and cover uses 4.
        rateX = viewWidth / tempx;
        rateY = viewHeight / tempy;
        if (isFullScreen)
        {
            values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = Math.max(rateX, rateY);
        }
        else
        {
            values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = Math.min(rateX, rateY);
        }
        renewWidth = (int) (imageWidth * values[Matrix.MSCALE_X]);
        renewHeight = (int) (imageHeight * values[Matrix.MSCALE_Y]);
        values[Matrix.MTRANS_X] = (viewWidth / 2.0f) - (renewWidth / 2.0f);

        // Fit example continued: 500 px tall in a 2000 px view gives a translation of 1000 - 250 =
        // 750.
        values[Matrix.MTRANS_Y] = (viewHeight / 2.0f) - (renewHeight / 2.0f);

        if(isCenterBackground)
        {
            values[Matrix.MTRANS_X] = (viewWidth / 2.0f) - (renewWidth / 2.0f);
            // Centers as if the image were 90% of its height, which moves it down by 5% of its
            // scaled height.
            values[Matrix.MTRANS_Y] = (viewHeight / 2.0f) - (float) (renewHeight*0.9) / 2.0f;
        }
        matrix.setValues(values);
        setImageMatrix(matrix);
        MIN_SIZE = values[Matrix.MSCALE_X];
        matrixTuning(matrix);
    }

    private boolean isFive(final float sx, final float ex)
    {
        // getWidth() / 100 is integer division, so a 1080 px view gives 10 * 0.7 = 7 px; ex must
        // lie strictly within 7 px of sx.
        float wid = this.getWidth() / 100 * 0.7f;
        return sx - wid < ex && ex < sx + wid;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event)
    {
        if(isCenterBackground)
        {
            // Returning false leaves the gesture unhandled, so the image never moves.
            return false;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                isMove = false;
                fposX = event.getX();
                fposY = event.getY();
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_MOVE:
                // isMove is set only when both axes leave the window; a purely horizontal swipe
                // leaves it false, but then the tap check at up fails on x.
                if (!isFive(fposX, event.getX()) && !isFive(fposY, event.getY()))
                {
                    isMove = true;
                }
                if (mode == DRAG)
                {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x,
                            event.getY() - start.y);
                    matrixTuning(matrix);
                    // Displays savedMatrix2, which matrixTuning has just filled.
                    setImageMatrix(savedMatrix2);
                    return true;
                }
                else if (mode == ZOOM)
                {
                    float newDist = spacing(event);
                    // Spacings of 10 px or less are skipped. Example: oldDist 200 and newDist 300
                    // give a scale of 1.5 around the starting midpoint.
                    if (newDist > 10f)
                    {
                        matrix.set(savedMatrix);
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (!isMove && isFive(fposX, event.getX())
                        && isFive(fposY, event.getY()))
                {
                    this.performClick();
                }
                // Ends the gesture; after one of two fingers lifts, the remaining finger does not
                // drag until a new down event.
                mode = NONE;
                restore(matrix);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                isMove = false;
                fposX = event.getX();
                fposY = event.getY();
                oldDist = spacing(event);
                // Fingers 10 px apart or closer do not start a zoom, so oldDist never becomes a
                // tiny divisor; mode stays DRAG.
                if (oldDist > 10f)
                {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
        }
        // Every event ends by tuning the working matrix and showing the accepted result.
        matrixTuning(matrix);
        setImageMatrix(savedMatrix2);
        return true;
    }

    /**
     * Reads pointers 0 and 1, so it needs two fingers down; it is only called on a second finger's
     * down event and in ZOOM mode.
     */
    private float spacing(MotionEvent event)
    {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event)
    {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Clamps the pan so no gap appears at the edges, rejects scales above MAX_SIZE, enforces
     * MIN_SIZE, then centers any axis narrower than the view, writing into both the argument and
     * savedMatrix2.
     */
    private void matrixTuning(Matrix matrix)
    {
        int width = 0;
        int height = 0;
        int fitwidth = 0;
        int fitheight = 0;
        float[] values = new float[9];
        matrix.getValues(values);
        float[] nbvalues = new float[9];
        savedMatrix2.getValues(nbvalues);
        width = getWidth();
        height = getHeight();
        Drawable d = getDrawable();
        if (d == null)
        {
            return;
        }
        int mWidthfit = d.getIntrinsicWidth();
        int mHeightfit = d.getIntrinsicHeight();
        fitwidth = (int) (mWidthfit * values[Matrix.MSCALE_X]);

        fitheight = (int) (mHeightfit * values[Matrix.MSCALE_Y]);
        // Example: view 1080, scaled width 2160, transX -1500 gives a right edge at 660, which is
        // inside the view, so transX becomes -1080.
        if ((fitwidth + values[Matrix.MTRANS_X]) < width)
        {
            values[Matrix.MTRANS_X] = -(fitwidth - width);
        }
        if ((fitheight + values[Matrix.MTRANS_Y]) < height)
        {
            values[Matrix.MTRANS_Y] = -(fitheight - height);
        }
        if (values[Matrix.MTRANS_X] > 0)
        {
            values[Matrix.MTRANS_X] = 0;
        }
        if (values[Matrix.MTRANS_Y] > 0)
        {
            values[Matrix.MTRANS_Y] = 0;
        }
        // Instead of capping the scale, restores the previous accepted scale and pan, so the pinch
        // stops at the last valid frame.
        if (values[Matrix.MSCALE_X] > MAX_SIZE
                || values[Matrix.MSCALE_Y] > MAX_SIZE)
        {
            values[Matrix.MSCALE_X] = nbvalues[Matrix.MSCALE_X];
            values[Matrix.MSCALE_Y] = nbvalues[Matrix.MSCALE_Y];
            values[Matrix.MTRANS_X] = nbvalues[Matrix.MTRANS_X];
            values[Matrix.MTRANS_Y] = nbvalues[Matrix.MTRANS_Y];
        }
        // Image no larger than the view at native size: each axis is raised to MIN_SIZE
        // separately.
        if ((mWidthfit <= width) && (mHeightfit <= height))
        {
            if (values[Matrix.MSCALE_X] < MIN_SIZE)
            {
                values[Matrix.MSCALE_X] = MIN_SIZE;
            }
            if (values[Matrix.MSCALE_Y] < MIN_SIZE)
            {
                values[Matrix.MSCALE_Y] = MIN_SIZE;
            }
        }
        else if (fitwidth < width && fitheight < height)
        {
            // Image larger than the view natively but scaled smaller on both axes: raise it to
            // MIN_SIZE, then cap the scale so neither side exceeds the view.
            if (values[Matrix.MSCALE_X] < MIN_SIZE)
            {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = MIN_SIZE;
            }
            float scalefactorWidth = values[Matrix.MSCALE_X];
            float scalefactorHeight = values[Matrix.MSCALE_Y];
            int calcWidth = (int) (mWidthfit * scalefactorWidth);
            int calcHeight = (int) (mHeightfit * scalefactorHeight);
            if (calcWidth > width)
            {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) width
                        / mWidthfit;
            }
            if (calcHeight > height)
            {
                values[Matrix.MSCALE_X] = values[Matrix.MSCALE_Y] = (float) height
                        / mHeightfit;
            }
        }
        fitwidth = (int) (mWidthfit * values[Matrix.MSCALE_X]);

        fitheight = (int) (mHeightfit * values[Matrix.MSCALE_Y]);
        // Recomputed after the scale changes, so an undersized axis is centered rather than pinned
        // to the left or top edge.
        if (fitwidth < width)
        {
            values[Matrix.MTRANS_X] = (width / 2.0f) - (fitwidth / 2.0f);
        }
        if (fitheight < height)
        {
            values[Matrix.MTRANS_Y] = (height / 2.0f) - (fitheight / 2.0f);
        }
        matrix.setValues(values);
        // Records the accepted state that later events display and fall back to.
        savedMatrix2.set(matrix);
    }

    private void restore(Matrix matrix)
    {
        // Shows the working matrix field when a finger lifts.
        setImageMatrix(this.matrix);
    }

}
