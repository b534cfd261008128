/*
 * Resource wrapper for a drawable whose behaviour is chosen by kind: kind 0 handles a plain
 * drawable, and other kinds treat it as an AnimatedDrawable. prepare warms the bitmap before
 * drawing, and getSize estimates memory in bytes. getResourceClass reports the type, and recycle
 * tears an animated drawable down, returning bitmaps and arrays to their pools and clearing
 * pending frame targets.
 */
package glide.drawable;

import decoder.FrameDecoder;

import pool.ArrayRecycler;
import pool.BitmapRecycler;

import dao.RuleDao;

import gif.AnimatedDrawable;
import gif.FrameState;
import gif.FrameTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableResourceWrapper extends DrawableWrapper {
    public final int kind;

    /**
     * A nonzero kind needs an AnimatedDrawable, or the casts in prepare, getSize, getResourceClass
     * and recycle throw ClassCastException.
     */
    public DrawableResourceWrapper(Drawable drawable, int i) {
        super(drawable);
        this.kind = i;
    }

    @Override
    public final void prepare() {
        Bitmap bitmap;
        final int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            // Kind 1 assumes an animated drawable and warms its current frame bitmap.
            case 1:
                ((AnimatedDrawable) drawable).drawableState.frameState.frameBitmap.prepareToDraw();
                return;
            default:
                // Other kinds check the runtime type: bitmap drawables and animated drawables are
                // prepared, and anything else is skipped.
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (!(drawable instanceof AnimatedDrawable)) {
                    return;
                } else {
                    bitmap = ((AnimatedDrawable) drawable).drawableState.frameState.frameBitmap;
                }
                // prepareToDraw is Android's hint to get the bitmap ready ahead of drawing.
                bitmap.prepareToDraw();
                return;
        }
    }

    @Override
    public final int getSize() {
        final int i = this.kind;
        Drawable drawable = this.drawable;
        switch (i) {
            case 0:
                // Counts 4 bytes per pixel, so 100 by 50 gives 20000. Math.max keeps the result at
                // least 1 when the product is zero or negative, as with an unknown size of -1 on
                // one side.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                FrameState state = ((AnimatedDrawable) drawable).drawableState.frameState;
                FrameDecoder frameLoader = (FrameDecoder) state.decoder;
                // Adds the pixel array at 4 bytes each, the raw data limit, the block length and
                // the frame bitmap size. For example, 1000 pixels, a limit of 500, a block of 256
                // and a bitmapSize of 4000 give 8756.
                return (frameLoader.pixels.length * 4) + frameLoader.rawData.limit() + frameLoader.block.length + state.bitmapSize;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                // A plain drawable reports its concrete runtime class.
                Class<?> jsRef = this.drawable.getClass();
                return jsRef;
            default:
                return AnimatedDrawable.class;
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // A plain drawable needs no cleanup.
                break;
            default:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.drawable;
                // Stops the animation and marks it recycled before its state is released.
                animatedDrawable.stop();
                animatedDrawable.recycled = true;
                FrameState state = animatedDrawable.drawableState.frameState;
                // Clearing the callbacks stops further frame notifications.
                state.callbacks.clear();
                Bitmap bitmap = state.frameBitmap;
                if (bitmap != null) {
                    // Returns the frame bitmap to the pool and nulls the reference, so the same
                    // bitmap is not pooled again.
                    state.bitmapPool.put(bitmap);
                    state.frameBitmap = null;
                }
                state.running = false;
                // The current, next and pending targets are each passed to the request manager's l
                // and then nulled.
                FrameTarget target = state.current;
                com.bumptech.glide.h_2 requestManager = state.requestManager;
                if (target != null) {
                    requestManager.l(target);
                    state.current = null;
                }
                FrameTarget target2 = state.next;
                if (target2 != null) {
                    requestManager.l(target2);
                    state.next = null;
                }
                FrameTarget target3 = state.pending;
                if (target3 != null) {
                    requestManager.l(target3);
                    state.pending = null;
                }
                FrameDecoder frameLoader = (FrameDecoder) state.decoder;
                frameLoader.headerInfo = null;
                byte[] bArr = frameLoader.block;
                RuleDao ruleDao = frameLoader.provider;
                // Decoder arrays go back to the array pool only when one is set; otherwise nothing
                // is released for them.
                if (bArr != null) {
                    ArrayRecycler arrayRecycler = (ArrayRecycler) ruleDao.arrayPool;
                    if (arrayRecycler != null) {
                        arrayRecycler.release(bArr);
                    }
                }
                int[] iArr = frameLoader.pixels;
                if (iArr != null) {
                    ArrayRecycler arrayRecycler = (ArrayRecycler) ruleDao.arrayPool;
                    if (arrayRecycler != null) {
                        arrayRecycler.release(iArr);
                    }
                }
                Bitmap bitmap2 = frameLoader.scratchBitmap;
                if (bitmap2 != null) {
                    ((BitmapRecycler) ruleDao.bitmapPool).put(bitmap2);
                }
                // Drops the decoder's references to the scratch bitmap, the raw data and the
                // parser.
                frameLoader.scratchBitmap = null;
                frameLoader.rawData = null;
                frameLoader.parser = null;
                byte[] bArr2 = frameLoader.workBuffer;
                if (bArr2 != null) {
                    ArrayRecycler arrayRecycler = (ArrayRecycler) ruleDao.arrayPool;
                    if (arrayRecycler != null) {
                        arrayRecycler.release(bArr2);
                    }
                }
                // The frame state is marked cleared only after every release step above has run.
                state.cleared = true;
                return;
        }
    }
}
