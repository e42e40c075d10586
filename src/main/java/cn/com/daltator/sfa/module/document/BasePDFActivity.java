/*
 * Base activity that shows a PDF from a local path, from a download URL, or from a list of image
 * URLs merged into one PDF. The intent extras set the URL, path and page. initView looks up the
 * views, then openFile picks a source in this order: images, path, URL. Downloads run through
 * FileDownloadTask with this activity as listener. onComplete either opens the file, or in image
 * mode downloads the next image and, after the last one, merges the images with iText and opens
 * the result. Each open method clears the other two sources, so isImageType and onComplete follow
 * the current mode.
 */
package cn.com.daltator.sfa.module.document;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bluemoon.com.lib_x5.utils.download.X5DownUtil;

import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.base.BaseFragmentActivity;
import cn.com.daltator.sfa.utils.FileDownloadTask;
import cn.com.daltator.sfa.utils.FileUtil;
import cn.com.daltator.sfa.utils.ViewUtil;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public abstract class BasePDFActivity extends BaseFragmentActivity implements View.OnClickListener,
        FileDownloadTask.OnDownloadListener, OnErrorListener, OnRenderListener, OnDrawListener {

    /**
     * Gap passed to PDFView.spacing between rendered pages.
     */
    protected static final int SPACING = 10;
    protected PDFView pdfView;
    /**
     * 文件下载地址
     */
    protected String fileUrl;

    protected TextView txtProgress;
    protected TextView txtLoad;
    protected TextView txtContent;
    /**
     * 加载进度条布局
     */
    protected RelativeLayout layoutProgress;
    protected FileDownloadTask downloadTask;
    /**
     * 使用url得到的文件保存路径
     */
    protected String filePath;

    /**
     * 指定页标
     */
    protected int page = 0;

    /**
     * 是否加载完成
     */
    protected boolean isLoadFinish;

    /**
     * 图片集合url
     */
    protected List<String> imgUrls;

    /**
     * 当前下载的图片集合下标
     */
    private int index = -1;

    /**
     * The extras put here are read back in onBeforeSetContentLayout; a missing page extra becomes
     * 0.
     */
    public static void actStart(Context context, String url, String path, int page, Class cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected void onBeforeSetContentLayout(Bundle savedInstanceState) {
        super.onBeforeSetContentLayout(savedInstanceState);
        fileUrl = getIntent().getStringExtra("url");
        filePath = getIntent().getStringExtra("path");
        page = getIntent().getIntExtra("page", 0);
    }

    @Override
    public void initView(View mContentView) {
        pdfView = findViewById(R.id.pdf_view);
        txtProgress = findViewById(R.id.txt_progress);
        txtLoad = findViewById(R.id.txt_load);
        txtContent = findViewById(R.id.txt_content);
        layoutProgress = findViewById(R.id.layout_progress);
        txtLoad.setOnClickListener(this);
        // Runs after the view lookups, because the fail and progress views touched by the open
        // methods must already exist.
        openFile();
    }

    /**
     * 查看文件
     */
    private void openFile() {
        // imgUrls is never read from the intent, so image mode starts only once something calls
        // openPDFByImgUrls.
        if (isImageType()) {
            openPDFByImgUrls(imgUrls);
        } else if (!TextUtils.isEmpty(filePath)) {
            openPDFByPath(filePath, page);
        } else if (!TextUtils.isEmpty(fileUrl)) {
            openPDFByUrl(fileUrl, page);
        }
    }

    /**
     * 打开图片url合并pdf
     */
    protected void openPDFByImgUrls(List<String> imgUrls) {
        // imgUrls is assigned before the check, so a null or empty list shows failure.
        this.imgUrls = imgUrls;
        filePath = null;
        fileUrl = null;
        page = 0;
        if (!isImageType()) {
            showFailView();
            return;
        }
        // The merged PDF is cached under a name derived from all the URLs, so reopening the same
        // list skips every download.
        String filePath = getPdfPath(imgUrls);
        File file = new File(filePath);
        if (file.exists()) {
            openPDFByPath(filePath, 0);
        } else {
            showDownView();
            //开始下载
            index = 0;
            down(imgUrls.get(0));
        }
    }


    /**
     * 打开pdf文件
     *
     * @param url         下载地址
     * @param defaultPage 指定页码
     */
    public void openPDFByUrl(String url, int defaultPage) {
        // Clearing imgUrls makes onComplete treat the finished download as a PDF to open.
        this.fileUrl = url;
        this.page = defaultPage;
        imgUrls = null;
        filePath = null;
        if (TextUtils.isEmpty(url)) {
            showFailView();
            return;
        }
        isLoadFinish = false;
        down(url);
    }


    /**
     * 打开pdf文件
     *
     * @param path        文件路径
     * @param defaultPage 指定页码
     */
    public void openPDFByPath(final String path, final int defaultPage) {
        // Also called at the end of image mode, and clearing imgUrls there ends that mode.
        this.filePath = path;
        this.page = defaultPage;
        fileUrl = null;
        imgUrls = null;
        if (TextUtils.isEmpty(path)) {
            showFailView();
            return;
        }
        isLoadFinish = false;
        displayFromPath(path);
    }

    /**
     * 判断是否是图片集合类型
     */
    public final boolean isImageType() {
        return this.imgUrls != null && !this.imgUrls.isEmpty();
    }

    protected void down(String url) {
        // If the file for this URL already exists, onComplete runs at once with its full path and
        // no task is created.
        String filePath = X5DownUtil.getFilePathWithUrl(FileUtil.getPathDown(), url);
        File file = new File(filePath);
        if (file.exists()) {
            onComplete(filePath);
            return;
        }
        // Saving under the name derived from the URL lets a later call take the cached branch
        // above.
        downloadTask = FileDownloadTask.Companion.newTask(url, new File(FileUtil.getPathDown()), file.getName(), this);
        downloadTask.start();
    }

    /**
     * 加载pdf
     *
     * @param path 文件地址
     */
    private void displayFromPath(final String path) {
        final File checkCashfile = new File(path);
        // A path that does not exist shows failure instead of handing PDFView a missing file.
        if (!checkCashfile.exists()) {
            showFailView();
            return;
        }
        if (pdfView == null) return;
        // The previous document is recycled before a new one loads into the same view.
        releasePdf();
        pdfView.fromFile(checkCashfile)
                .defaultPage(page)
                .enableAnnotationRendering(true)
                .onError(this)
                .spacing(SPACING)
                .onRender(this)
                .onDraw(this)
                .load();
    }

    @Override
    public void onProgress(int progress) {
        // In image mode progress is reported per finished image in onComplete, so per-file
        // percentages are ignored.
        if (isImageType()) return;
        this.txtProgress.setText(getString(R.string.down_progress, progress + ""));
        this.txtContent.setText(R.string.down_loading);
    }

    @Override
    public void onComplete(String name) {
        if (isImageType()) {
            if (index < 0) {
                showFailView();
            } else if (index == imgUrls.size() - 1) {
                //下载完成后合并pdf
                createPDF(imgUrls);
            } else {
                //继续下载剩下的图片
                int progress = (int) ((((float) index + 1) / imgUrls.size()) * 100);
                txtProgress.setText(getString(R.string.down_progress, String.valueOf(progress)));
                /**
                 * 下载下个图片
                 */
                index += 1;
                down(imgUrls.get(index));
            }
        } else {
            // The value is used as a file path; the cached branch of down passes a full path.
            openPDFByPath(name, page);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String msg) {
        showFailView();
    }

    public void showFailView() {
        ViewUtil.setViewVisibility(txtProgress, View.INVISIBLE);
        ViewUtil.setViewVisibility(txtLoad, View.VISIBLE);
        if (txtContent != null) {
            this.txtContent.setText(R.string.load_fail);
        }
    }

    private void showDownView() {
        ViewUtil.setViewVisibility(layoutProgress, View.VISIBLE);
        ViewUtil.setViewVisibility(txtProgress, View.VISIBLE);
        ViewUtil.setViewVisibility(txtLoad, View.GONE);
        // Resets the label to 0 at the start of an image sequence.
        this.txtProgress.setText(getString(R.string.down_progress, "0"));
        this.txtContent.setText(R.string.down_loading);
    }

    @Override
    public void onError(Throwable t) {
        showFailView();
    }

    public void releasePdf() {
        // The isRecycled check keeps a second release from recycling again.
        if (pdfView != null && !pdfView.isRecycled()) {
            pdfView.recycle();
        }
    }

    protected int getPageCount() {
        if (pdfView != null) return pdfView.getPageCount();
        return 0;
    }

    @Override
    public void onSuccessResponse(int tag, String url, ResultBase result) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // The download is cancelled before super so no callback is pending once teardown
        // continues.
        releasePdf();
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onInitiallyRendered(int nbPages, float pageWidth, float pageHeight) {
        // PDFView calls this after the first render, which hides the loading overlay and marks
        // loading finished.
        ViewUtil.setViewVisibility(layoutProgress, View.GONE);
        isLoadFinish = true;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        MethodInfo.onClickEventEnter(v,BasePDFActivity.class);
        // Tapping the retry label reopens whichever source is still set.
        if (v == txtLoad) {
            openFile();
        }
        MethodInfo.onClickEventEnd();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }


    /**
     * 合并pdf
     *
     * @param imgUrls 图片url集合
     */
    private void createPDF(List<String> imgUrls) {
        if (imgUrls == null || imgUrls.isEmpty()) return;
        //生成pdf路径
        String finalPath = getPdfPath(imgUrls);
        Document document;
        FileOutputStream fileOutputStream = null;
        try {
            // The first image's size sets the page size for every page, and margins are zero so
            // each image starts at the page corner.
            Image itextImage = Image.getInstance(X5DownUtil.getFilePathWithUrl(FileUtil.getPathDown(), imgUrls.get(0)));
            document = new Document(new Rectangle(itextImage.getWidth(), itextImage.getHeight()));
            document.setMargins(0, 0, 0, 0);
            fileOutputStream = new FileOutputStream(finalPath);
            PdfWriter.getInstance(document, fileOutputStream);
            document.open();
            document.add(itextImage);
            // Starts at 1 because the first image is already on page one; every further image gets
            // its own page.
            for (int i = 1; i < imgUrls.size(); i++) {
                document.newPage();
                Image itextImage1 = Image.getInstance(X5DownUtil.getFilePathWithUrl(FileUtil.getPathDown(), imgUrls.get(i)));
                document.add(itextImage1);
            }
            document.close();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(fileOutputStream);
            // Deleting the partial file keeps the cache check in openPDFByImgUrls from opening a
            // broken PDF.
            new File(finalPath).delete();
            showFailView();
            return;
        } finally {
            closeQuietly(fileOutputStream);
        }
        //打开生成的pdf
        openPDFByPath(finalPath, page);
    }

    /**
     * 拼装生成pdf路径
     */
    public String getPdfPath(List<String> imgUrls) {
        // Returns null for an empty list; callers reach this only when isImageType is true.
        if (imgUrls == null || imgUrls.isEmpty()) {
            return null;
        }
        StringBuilder urlBuilder = new StringBuilder();
        for (String url : imgUrls) {
            urlBuilder.append(url);
        }
        // The same URLs in the same order map to the same file name, but a different order gives a
        // new name.
        String path = FileUtil.getPathDown() + File.separator + X5DownUtil.getMd5Url(urlBuilder.toString()) + ".pdf";
        return path;
    }

    /**
     * Swallows close errors so cleanup in the catch and finally blocks cannot throw.
     */
    private static void closeQuietly(FileOutputStream stream) {
        if (stream == null) return;
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
