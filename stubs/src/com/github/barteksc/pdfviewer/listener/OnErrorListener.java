// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): called when a file cannot be loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
