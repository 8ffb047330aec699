/*
 * Draws its image as an antialiased circle of the bitmap, scaled centre-crop, with an optional
 * stroked ring around it. Every image setter turns the new content into a Bitmap and calls
 * setupShader. setupShader rebuilds the BitmapShader, the two paints, the radii and the shader
 * matrix from the current size and border width, and onSizeChanged and setBorderWidth call it too.
 * onDraw only draws two circles with the stored radii and paints. Setup requests that arrive
 * before the constructor body finishes are deferred through initialized and setupPending.
 */
package com.jalnera.paidan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.Styleable;

/**
 * A View that displays an image as a circle.
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * The only scale type accepted; setScaleType rejects all others and getScaleType always
     * reports this one, because updateShaderMatrix does its own centre-crop regardless.
     */
    public static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF imageBounds = new RectF();
    public final RectF viewBounds = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public final Paint imagePaint = new Paint();
    public final Paint borderPaint = new Paint();

    public int borderColor = Color.WHITE; // 边框颜色
    public int borderWidth = 0;               // 边框大小（px）

    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * Radius of the filled image circle, half the smaller side of imageBounds.
     */
    public float imageRadius;
    /**
     * Radius of the border stroke's centre line, so half the stroke falls inside it and half
     * outside.
     */
    public float borderRadius;

    /**
     * Neither flag has an initializer, so a value set while the super constructor calls an
     * overridden image setter survives until the constructor body reads it.
     */
    public boolean initialized;
    public boolean setupPending;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Calls the base setter directly, since the override only validates and never stores the
        // type.
        super.setScaleType(DEFAULT_SCALE_TYPE);

        // TypedArray：是一个数组容器，用于存储一系列值，需要通过context.obtainStyledAttributes()来获取的数组样式。
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.CircleImageView, defStyle, 0);
        // 索引 1 为边框宽度，索引 0 为边框颜色
        borderWidth = typedArray.getDimensionPixelSize(1, 0);
        borderColor = typedArray.getColor(0, Color.WHITE);
        typedArray.recycle();

        initialized = true;

        // Runs the setup that an image setter requested during super(...), now that the border
        // attributes have been read.
        if (setupPending) {
            setupShader();
            setupPending = false;
        }
    }

    @Override public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    @Override public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    @Override public void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn, not even the border.
        if (getDrawable() == null) {
            return;
        }
        //drawCircle(float cx, float cy, float radius, Paint paint)
        //参数：（坐标x轴，坐标y轴，圆心半径，绘制时所使用的画笔）
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, imageRadius, imagePaint);
        // Drawn after the image so the ring overlaps its edge. Example: height 80 and border 4
        // give borderRadius 38, so the stroke covers radii 36 to 40 and its outer edge meets the
        // view edge.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, borderRadius, borderPaint);
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radii and matrix depend on the view size, so they are rebuilt whenever it changes.
        setupShader();
    }

    /**
     * 获取圆形旁边边框颜色值
     *
     * @return int类型的颜色值
     */
    public int getBorderColor() {
        return borderColor;
    }

    /**
     * 设置圆形旁边边框颜色值
     *
     * @param borderColor 需要设置的颜色值
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Only the paint colour changes; the geometry stays valid, so a redraw is enough.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    /**
     * 获取圆形边框的宽度值
     *
     * @return int类型的宽度值
     */
    public int getBorderWidth() {
        return borderWidth;
    }

    /**
     * 设置圆形边框的宽度值
     *
     * @param borderWidth 需要设置的宽度值
     */
    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width changes both radii and the image offset, so the full setup is rerun.
        setupShader();
    }

    @Override public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        setupShader();
    }

    @Override public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = drawableToBitmap(drawable);
        setupShader();
    }

    @Override public void setImageResource(int resId) {
        super.setImageResource(resId);
        // Reads back the drawable the base class resolved from the resource id.
        bitmap = drawableToBitmap(getDrawable());
        setupShader();
    }

    /**
     * Returns a BitmapDrawable's own bitmap; any other drawable is rendered into a new ARGB_8888
     * bitmap of its intrinsic size. ColorDrawables and drawables without a positive intrinsic size
     * get a 1x1 bitmap, which the shader's clamping spreads over the circle. On OutOfMemoryError
     * it returns null, and setupShader then keeps the previous shader.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());//目标矩形区域
            drawable.draw(canvas);//The drawable is drawn on the canvas of the bitmap

            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setupShader() {
        // Before the constructor body finishes, only records that setup is due.
        if (!initialized) {
            setupPending = true;
            return;
        }

        // No image yet: paints, radii and matrix keep their previous values.
        if (bitmap == null) {
            return;
        }

        // 创建Shader   使用图渲染着色器
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //创建Paint  抗锯齿
        imagePaint.setAntiAlias(true);
        // The image paint fills through the shader, so the circle shows the bitmap as positioned
        // by shaderMatrix.
        imagePaint.setShader(shader);

        //创建边框Paint
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        // STROKE style makes the border a ring borderWidth pixels wide, centred on borderRadius.
        borderPaint.setStrokeWidth(borderWidth);

        // Example for a 100x80 view with border 4: borderRadius is min(76/2, 96/2) = 38,
        // imageBounds becomes (4, 4, 96, 76), 92 wide and 72 high, and imageRadius is 36, so the
        // image circle ends where the stroke begins.
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        //View的边界
        viewBounds.set(0, 0, getWidth(), getHeight());
        //边框半径，减去边框宽度
        borderRadius = Math.min((viewBounds.height() - borderWidth) / 2, (viewBounds.width() - borderWidth) / 2);

        //图片区域为去掉边框后的区域
        imageBounds.set(borderWidth, borderWidth, viewBounds.width() - borderWidth, viewBounds.height() - borderWidth);
        //半径
        imageRadius = Math.min(imageBounds.height() / 2, imageBounds.width() / 2);

        // Must run after imageBounds and the bitmap size are updated, since it reads both.
        updateShaderMatrix();
        invalidate();//绘制view
    }

    //等比缩放bitmap
    public final void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        //重置为单位矩阵
        shaderMatrix.set(null);

        // Centre-crop: scales so the bitmap covers imageBounds on both axes and centres the
        // overflow; the cross-multiplied test compares aspect ratios without dividing. Example: a
        // 200x100 bitmap in 92x72 gives 14400 > 9200, so scale = 72/100 = 0.72, the scaled width
        // 144 overflows by 52 and dx = -26.
        if (bitmapWidth * imageBounds.height() > imageBounds.width() * bitmapHeight) {
            scale = imageBounds.height() / bitmapHeight;
            dx = (imageBounds.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageBounds.width() / bitmapWidth;
            dy = (imageBounds.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);//缩放
        //后乘将这个平移应用到一个矩阵中。
        //最后，矩阵将包含矩阵乘法结果T*M。dx--偏移x，dy--偏移y
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        // The translation above rounds by casting dx + 0.5f, which truncates toward zero (dx = -26
        // gives -25), then adds borderWidth so the bitmap starts inside the border; with border 4
        // the offset is (-21, 4). The shader applies this matrix on every draw.
        shader.setLocalMatrix(shaderMatrix);
    }
}
