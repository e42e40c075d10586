// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): no registry serves it, and its pdfium renderer
// is native, and Android's PdfRenderer does not run under Robolectric. A plain view that draws no page: load()
// reads the file with the served OpenPDF and reports the page count and the size of the default page, or the
// error.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;

public class PDFView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean recycled = true;
    private int pageCount;
    private int currentPage;
    private float pageWidth;
    private float pageHeight;
    private OnDrawListener onDrawListener;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        pageCount = 0;
        onDrawListener = null;
    }

    public int getPageCount() {
        return pageCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the listener is called; the canvas shows no page content.
        if (!recycled && onDrawListener != null) {
            onDrawListener.onLayerDrawn(canvas, pageWidth, pageHeight, currentPage);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnErrorListener onErrorListener;
        private OnRenderListener onRenderListener;
        private OnDrawListener onDrawListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /**
         * Ignored, as is spacing: no page is drawn, so annotations and gaps have no effect.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDrawListener) {
            this.onDrawListener = onDrawListener;
            return this;
        }

        public void load() {
            recycle();
            // The file is read on the main thread when the looper runs this post, not on a
            // background thread, so load returns before getPageCount changes.
            handler.post(this::open);
        }

        private void open() {
            try (PdfReader reader = new PdfReader(file.getPath())) {
                int count = reader.getNumberOfPages();
                int page = Math.max(0, Math.min(defaultPage, count - 1));
                Rectangle size = reader.getPageSizeWithRotation(page + 1);
                pageWidth = size.getWidth();
                pageHeight = size.getHeight();
                pageCount = count;
                currentPage = page;
            } catch (Exception e) {
                if (onErrorListener != null) onErrorListener.onError(e);
                else Log.e("PDFView", "load pdf error", e);
                return;
            }
            recycled = false;
            PDFView.this.onDrawListener = onDrawListener;
            if (onRenderListener != null) onRenderListener.onInitiallyRendered(pageCount, pageWidth, pageHeight);
            invalidate();
        }
    }
}
