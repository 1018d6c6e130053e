package de.pelnevik.criticalmaps.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import de.pelnevik.criticalmaps.R;

/**
 * A bar that shows a storage's space as used by other data, used by the map cache, and free.
 */
public class StorageSpaceGraph extends View {

    private final Paint usedPaint = new Paint();
    private final Paint cachePaint = new Paint();
    private final Paint freePaint = new Paint();
    private long usedSpace;
    private long cacheSpace;
    private long freeSpace;

    public StorageSpaceGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        usedPaint.setColor(ContextCompat.getColor(context, R.color.graph_used));
        cachePaint.setColor(ContextCompat.getColor(context, R.color.graph_cache));
        freePaint.setColor(ContextCompat.getColor(context, R.color.graph_free));
    }

    /**
     * Sizes in bytes: other data, map cache, free.
     */
    public void setStorageSpace(long usedSpace, long cacheSpace, long freeSpace) {
        this.usedSpace = usedSpace;
        this.cacheSpace = cacheSpace;
        this.freeSpace = freeSpace;
        // Redraws with the new sizes. Like any invalidate(), it must run on the UI thread.
        invalidate();
    }

    /**
     * The share of the bar's width of each part, in the order used, cache, free.
     */
    public float[] getShares() {
        // Example: 60, 20 and 20 GB give 0.6, 0.2 and 0.2.
        float total = usedSpace + cacheSpace + freeSpace;
        // Before setStorageSpace all sizes are 0; this avoids 0/0 giving NaN widths.
        if (total == 0) {
            return new float[]{0, 0, 0};
        }
        return new float[]{usedSpace / total, cacheSpace / total, freeSpace / total};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] shares = getShares();
        float width = getWidth();
        float height = getHeight();
        // With width 500 and shares 0.6 and 0.2: used covers 0–300, cache 300–400, free 400–500.
        float usedEnd = shares[0] * width;
        float cacheEnd = usedEnd + shares[1] * width;
        canvas.drawRect(0, 0, usedEnd, height, usedPaint);
        canvas.drawRect(usedEnd, 0, cacheEnd, height, cachePaint);
        // Free always runs to the full width, so rounding leftovers, and a total of 0, paint as
        // free.
        canvas.drawRect(cacheEnd, 0, width, height, freePaint);
    }
}
