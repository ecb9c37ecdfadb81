/*
 * Shows a drawable through an image matrix that the user can drag with one finger and pinch-zoom
 * with two. The starting matrix fits the image inside the view, or fills the view in full-screen
 * mode. It is built on the first layout, right after a resource change, or 30 ms after a new
 * drawable or bitmap. Every change goes through matrixTuning, which clamps scale and translation
 * in place and copies the result into savedMatrix2, the matrix that is drawn. A touch that ends
 * near where it began, without counting as a move, calls performClick.
 */
package kr.co.dalvatix.webnovel.ui.component;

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

public class BPZoomImageView extends AppCompatImageView {
    /**
     * Working matrix. matrixTuning rewrites it in place, so after each tuning it equals
     * savedMatrix2.
     */
    private Matrix matrix;

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private boolean isMove = false;
    /**
     * Position of the latest pointer down, compared through isFive to tell a tap from a move.
     */
    private float fposX = 0, fposY = 0;

    /**
     * Drag origin; a drag translates by the offset from this point.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();

    /**
     * Finger spacing when a pinch starts; the zoom factor is the current spacing divided by it.
     */
    private float oldDist = 1f;

    /**
     * Snapshot taken at each pointer down. Every move re-applies its offset or scale to this
     * snapshot, so steps do not compound.
     */
    private Matrix savedMatrix;
    /**
     * Last tuned matrix. It is the one drawn, and the fallback when a zoom would exceed MAX_SIZE.
     */
    private Matrix savedMatrix2;

    private boolean isInit = false;
    /**
     * initImgPos overwrites this with the starting scale, and matrixTuning uses it as the lower
     * bound in its minimum-size branches.
     */
    private float MIN_SIZE = 0.5f;
    private float MAX_SIZE = 5f;

    private boolean isFullScreen;
    private boolean isCenterBackground;

    public BPZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public BPZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs, 0);
    }

    public BPZoomImageView(Context context) {
        this(context, null);
        init(context, null, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        setScaleType(ImageView.ScaleType.MATRIX);
        matrix = new Matrix();
        savedMatrix = new Matrix();
        savedMatrix2 = new Matrix();

    }

    private Drawable imageDrawable;

    /**
     * Switches from fit to fill; it takes effect at the next init.
     */
    public void setFullScreenMode() {
        isFullScreen = true;
    }

    /**
     * Also turns on full-screen mode, and makes onTouchEvent ignore all touches.
     */
    public void setCenterBackground() {
        isFullScreen = true;
        isCenterBackground = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The drawable is cached before super.onLayout. The matrix is rebuilt only on the first
        // layout after isInit is cleared.
        imageDrawable = getDrawable();
        super.onLayout(changed, left, top, right, bottom);

        if (!isInit) {
            isInit = true;
            init();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        isInit = false;
        // init runs 30 ms later on a Handler for the calling thread's Looper; until then the old
        // matrix still applies.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 30);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        isInit = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                init();
            }
        }, 30);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        imageDrawable = getDrawable();

        isInit = false;

        // Unlike the drawable and bitmap setters, this runs init immediately with the current view
        // size.
        init();
    }

    protected void init() {
        imageDrawable = getDrawable();
        initImgPos();

        //ImageMatrix생성
        setImageMatrix(matrix);
    }

    /**
     * Keeps the matrix's other entries and sets a uniform scale: the smaller fit ratio, or the
     * larger one in full-screen mode. It then centres the image. With a 1080x1920 view and a
     * 540x1200 image the ratios are 2 and 1.6. Fit uses 1.6, giving 864x1920 at offset (108, 0);
     * full-screen uses 2, giving 1080x2400 at (0, -240).
     */
    public void initImgPos() {

        //Main Matrix의 위치를 정함
        float[] f = new float[9];
        matrix.getValues(f);

        int displayWidth = getWidth();
        int displayHeight = getHeight();

        if (imageDrawable == null) return;

        int imgWidth = imageDrawable.getIntrinsicWidth();
        int imgHeight = imageDrawable.getIntrinsicHeight();

        float scaleX = (float) displayWidth / (float) imgWidth;
        float scaleY = (float) displayHeight / (float) imgHeight;

        if (isFullScreen) {
            f[Matrix.MSCALE_X] = f[Matrix.MSCALE_Y] = Math.max(scaleX, scaleY);
        } else {
            f[Matrix.MSCALE_X] = f[Matrix.MSCALE_Y] = Math.min(scaleX, scaleY);
        }

        float dwidth = (int) (imgWidth * f[Matrix.MSCALE_X]);
        float dheight = (int) (imgHeight * f[Matrix.MSCALE_Y]);

        f[Matrix.MTRANS_X] = (displayWidth / 2f) - (dwidth / 2);
        f[Matrix.MTRANS_Y] = (displayHeight / 2f) - (dheight / 2);

        if (isCenterBackground) {
            f[Matrix.MTRANS_X] = (displayWidth / 2f) - (dwidth / 2);
            // Centres on 90% of the height, which shifts the image down: in the full-screen
            // example the top moves from -240 to -120.
            f[Matrix.MTRANS_Y] = (displayHeight / 2f) - ((float) (dheight * 0.9) / 2);
        }

        matrix.setValues(f);
        setImageMatrix(matrix);

        MIN_SIZE = f[Matrix.MSCALE_X];

        matrixTuning(matrix);
    }

    // Whether v lies within a small tolerance around p
    private boolean isFive(float p, float v) {
        // getWidth()/100 is integer division. A 1080 px view gives 10 × 0.7 = 7, so v must lie
        // strictly within p ± 7. Below 100 px the tolerance is 0 and nothing matches.
        float f = getWidth() / 100 * 0.7f;
        return (p - f) < v && v < (p + f);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {


        // Returning false leaves touches to the parent, so background mode only displays.
        if (isCenterBackground) return false;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                isMove = false;
                fposX = event.getX();
                fposY = event.getY();

                savedMatrix.set(matrix);

                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                isMove = false;

                fposX = event.getX();
                fposY = event.getY();

                oldDist = spacing(event);
                // A pinch starts only when the two fingers are more than 10 px apart; otherwise
                // the mode is unchanged.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP: {
                // POINTER_UP also ends any mode, so after one of two fingers lifts, the other
                // moves nothing until a new ACTION_DOWN.
                if (!isMove && isFive(fposX, event.getX()) && isFive(fposY, event.getY())) {
                    performClick();
                }
                mode = NONE;
                restore(matrix);
                break;
            }
            case MotionEvent.ACTION_MOVE:

                // isMove is set only when both axes leave the tolerance. A straight 50 px
                // horizontal slide leaves it false, but the X test at the up still blocks the
                // click.
                if (!isFive(fposX, event.getX()) && !isFive(fposY, event.getY())) {
                    isMove = true;
                }

                if (mode == DRAG) {
                    // Rebuilt from the snapshot on each move. This branch returns early and skips
                    // the trailing tuning that zoom moves go through.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                    matrixTuning(matrix);
                    setImageMatrix(savedMatrix2);
                    return true;
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // Fingers moving from 200 to 300 px apart give 1.5, applied to the
                        // snapshot around the midpoint recorded at pointer down.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        matrixTuning(matrix);
        setImageMatrix(savedMatrix2);


        return true;
    }

    /**
     * spacing and midPoint read pointer index 1. They run only at ACTION_POINTER_DOWN and during
     * ZOOM moves, when two pointers are down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    //Matrix를 이미지에 적용하기 위해서는 매트릭스 재조정 필요함
    private void matrixTuning(Matrix m) {
        float[] f = new float[9];
        m.getValues(f);

        float[] saved = new float[9];
        savedMatrix2.getValues(saved);

        int displayWidth = getWidth();
        int displayHeight = getHeight();

        Drawable d = getDrawable();
        if (d == null) return;

        int intrinsicWidth = d.getIntrinsicWidth();
        int intrinsicHeight = d.getIntrinsicHeight();

        int px = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
        int py = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);

        // Pins an edge that has been pulled inside the view. With a 1080 px view, px 864 and
        // transX 200, the right edge sits at 1064, so transX becomes 216. The next check drops it
        // to 0, and the centring at the end gives 108.
        if (px + f[Matrix.MTRANS_X] < displayWidth) {
            f[Matrix.MTRANS_X] = -(px - displayWidth);
        }
        if (py + f[Matrix.MTRANS_Y] < displayHeight) {
            f[Matrix.MTRANS_Y] = -(py - displayHeight);
        }

        if (f[Matrix.MTRANS_X] > 0) {
            f[Matrix.MTRANS_X] = 0;
        }
        if (f[Matrix.MTRANS_Y] > 0) {
            f[Matrix.MTRANS_Y] = 0;
        }

        //최대 사이즈 제한
        if (f[Matrix.MSCALE_X] > MAX_SIZE || f[Matrix.MSCALE_Y] > MAX_SIZE) {
            // With a previous scale of 4.8, a pinch to 5.2 restores 4.8 together with its
            // translation, so zoom stops at the last accepted step.
            f[Matrix.MSCALE_X] = saved[Matrix.MSCALE_X];
            f[Matrix.MSCALE_Y] = saved[Matrix.MSCALE_Y];
            f[Matrix.MTRANS_X] = saved[Matrix.MTRANS_X];
            f[Matrix.MTRANS_Y] = saved[Matrix.MTRANS_Y];
        }

        //최소 사이즈 제한
        if (intrinsicWidth <= displayWidth && intrinsicHeight <= displayHeight) {
            // When the raw image fits the view, each axis is raised to MIN_SIZE separately.
            if (f[Matrix.MSCALE_X] < MIN_SIZE) f[Matrix.MSCALE_X] = MIN_SIZE;
            if (f[Matrix.MSCALE_Y] < MIN_SIZE) f[Matrix.MSCALE_Y] = MIN_SIZE;
        } else if (px < displayWidth && py < displayHeight) {
            // For a larger image shown smaller than the view, the scale is raised to MIN_SIZE and
            // then reduced again to fit any side that now overflows.
            if (f[Matrix.MSCALE_X] < MIN_SIZE) {
                f[Matrix.MSCALE_Y] = f[Matrix.MSCALE_X] = MIN_SIZE;
            }
            px = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
            py = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);

            //Matrix크기조정 후 다시 한 번 이미지사이즈 검사실시
            if (px > displayWidth) f[Matrix.MSCALE_X] = f[Matrix.MSCALE_Y] = (float) displayWidth / (float) intrinsicWidth;
            if (py > displayHeight) f[Matrix.MSCALE_X] = f[Matrix.MSCALE_Y] = (float) displayHeight / (float) intrinsicHeight;
        }

        px = (int) (intrinsicWidth * f[Matrix.MSCALE_X]);
        py = (int) (intrinsicHeight * f[Matrix.MSCALE_Y]);

        // Any axis smaller than the view is centred, which overrides the edge pinning above.
        if (px < displayWidth) f[Matrix.MTRANS_X] = (displayWidth / 2f) - (px / 2f);
        if (py < displayHeight) f[Matrix.MTRANS_Y] = (displayHeight / 2f) - (py / 2f);

        //Matrix완료
        m.setValues(f);

        //Matrix Save
        savedMatrix2.set(m);
    }

    /**
     * Applies the field matrix, which matrixTuning has already clamped in place; the argument is
     * not read.
     */
    private void restore(Matrix m) {
        setImageMatrix(matrix);
    }

}
