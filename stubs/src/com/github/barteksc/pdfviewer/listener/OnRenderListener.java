// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): called once a file is loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight);
}
