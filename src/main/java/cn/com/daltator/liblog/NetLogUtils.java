/*
 * Writes each network request and its response to one text file per session, pairing them by uuid
 * and keeping the newest pair at the top. init creates a fresh uuid-named file; dNetRequest,
 * dNetResponse and eNetResponse print through LogUtils and, when saving is on, hand a NetItem to a
 * pool task. Request and response tasks meet in the logs map under the class lock, and whichever
 * runs second writes the merged pair. getCurrentLog reads under the same lock, so it does not
 * overlap a recorder's rewrite.
 */
package cn.com.daltator.liblog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetLogUtils {
    private static final String TAG = "FileLogUtils";
    /**
     * Requests waiting for their response, or responses that came before their request, keyed by
     * uuid. Guarded by the NetLogUtils class lock; an entry is removed once its pair is written.
     */
    private static HashMap<String, NetItem> logs = new HashMap<>();
    private static String logPath;
    private static  boolean isSaveLog=false;
    private static final String DIV_REQUEST="===Net Request===";
    private static final  String DIV_RESPONSE ="===Net Response====";


    static final int CPU_CORE = Runtime.getRuntime().availableProcessors();
    /**
     * With an unbounded queue, ThreadPoolExecutor adds threads beyond the core size only when the
     * queue is full, which never happens, so at most CPU_CORE + 1 threads run (5 on 4 cores) and
     * the 60 ms keep-alive has no threads to expire; the tasks then take the class lock one at a
     * time, in lock order rather than submission order.
     */
    static final ExecutorService THREAD_POOL = new ThreadPoolExecutor(
            CPU_CORE + 1,
            CPU_CORE * 2 + 1,
            60L,
            TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());


    /**
     * Returns the new file's absolute path and makes it the target of later writes, or null when
     * path is not an existing directory, when isSave is false, or when creation fails; the first
     * and last cases switch saving off, and isSave false leaves logPath at any earlier file.
     * Example: directory d gives d/<random uuid>.txt.
     */
    public static String init(String path, boolean isSave) {
        File dir = new File(path);
        if (!(dir.exists()&& dir.isDirectory()) ) {
            LogUtils.e(TAG, "记录网络请求与返回文件目录为空");
            isSaveLog =false;
            return null;
        }
         isSaveLog =isSave;

        if(isSaveLog){
            File file = new File(dir.getAbsolutePath() + "/" + UUID.randomUUID().toString() + ".txt");
            try {
                if (file.exists()) {
                    file.delete();
                    file.createNewFile();
                } else {
                    file.createNewFile();
                }
                return logPath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();

                LogUtils.e(TAG, "创建记录网络请求与返回文件失败："+e.getMessage());
                isSaveLog =false;
                return null;
            }
        }

        return null;
    }

    /**
     * 网络请求，参数
     */
    public static void dNetRequest(String tag, String uuid, String requestAddress, String requestName, String requestParamString) {
        long current = System.currentTimeMillis();



        // Printed before the save check, so the console line appears whenever LogUtils output is
        // on; the same timestamp goes into the saved item.
        LogUtils.d(tag, "UUID:" + uuid + "	请求时间:" + current + "\r\n"
                + "接口名称:" + requestName + "\r\n"
                + "接口地址:" + requestAddress + "\r\n"
                + "接口参数:" + requestParamString);

        if(!isSaveLog) return;

        NetItem item = new NetItem();
        item.requestTag=tag;
        item.uuid =uuid;
        item.requestTime =current;
        item.requestName =requestName;
        item.requestAddress =requestAddress;
        item.requestParamString =requestParamString;

        // Queued rather than written here, so the caller's thread does no file I/O; this task may
        // run before or after the matching response task.
        THREAD_POOL.execute(new NetRequestRecorder(item));
    }

    static class NetRequestRecorder implements Runnable{

        private final NetItem item;

        NetRequestRecorder(NetItem item) {
            this.item =item;
        }

        @Override
        public void run() {
            synchronized (NetLogUtils.class){
                // If put returns an item, the response arrived first; running the response
                // recorder inline on it finds this request in the map, copies the response fields
                // in and writes the pair. Monitors are reentrant, so its nested synchronized block
                // does not deadlock.
                NetItem pending = logs.put(item.uuid,item);
                if (pending != null) new NetResponseRecorder(pending).run();
            }
        }
    }

    /**
     * 网络请求，正常响应
     */
    public static void dNetResponse(String tag, String uuid, long current, String responseString) {
        LogUtils.d(tag, "UUID:" + uuid + "	响应时间:" + current + "\r\n" + "响应字符串:" + responseString);
        if(!isSaveLog) return;

        // Only response fields are set; responseErrorString stays null, so the saved pair shows
        // the text null under the error heading.
        NetItem item = new NetItem();
        item.responseTag=tag;
        item.uuid =uuid;
        item.responseTime =current;
        item.responseString =responseString;
        THREAD_POOL.execute(new NetResponseRecorder(item));
    }

    /**
     * 网络请求，出错
     */
    public static void eNetResponse(String tag, String uuid, long current, String responseString, Throwable e) {

        // Stays empty when e is null; otherwise holds the full printed stack trace, which is
        // logged at error level and saved as the error text.
        String errMsg="";
        if(e!=null){
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            errMsg= sw.toString(); // stack trace as a string

            try {
                pw.close();
                sw.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        LogUtils.e(tag, "UUID:" + uuid + "	响应时间:" + current + "\r\n" + "响应字符串:" + responseString+"\r\n错误信息:"+errMsg);
        if(!isSaveLog) return;

        NetItem item = new NetItem();
        item.responseTag=tag;
        item.uuid =uuid;
        item.responseTime =current;
        item.responseString =responseString;
        item.responseErrorString =errMsg;
        THREAD_POOL.execute(new NetResponseRecorder(item));
    }

    static class NetResponseRecorder implements Runnable{
        private final NetItem item;

        NetResponseRecorder(NetItem item) {
            this.item=item;
        }

        @Override
        public void run() {
            synchronized (NetLogUtils.class){
                // A response whose request is not in the map yet is kept there until its request
                // task runs, which then writes the pair.
                if(!logs.containsKey(item.uuid)) { logs.put(item.uuid, item); return; }
               // needSave is the request item; copying the response fields onto it makes the map
               // entry the complete pair.
               NetItem needSave= logs.get(item.uuid);
               needSave.responseTag=item.responseTag;
               needSave.responseTime=item.responseTime;
               needSave.responseString=item.responseString;
               needSave.responseErrorString=item.responseErrorString;


                try {
                // New pairs go at the top: the file is copied aside, rewritten with only the new
                // pair, and the copy appended after it. Example: .../a.txt gives the copy
                // .../a_tmp.txt.
                String tmpPath = logPath.substring(0, logPath.lastIndexOf(".txt")) + "_tmp.txt";

                boolean fileCopy = fileCopy(logPath, tmpPath);
                // A missing log file ends the write here and leaves the merged item in logs.
                if (!fileCopy){
                    LogUtils.e(TAG, "写请求日志失败：拷贝临时文件错误");
                    return;
                }

                File file = new File(logPath);
                file.deleteOnExit();
                file.createNewFile();

                // writeFile opens without append, truncating the file, so it holds only this pair
                // until the old content is added back.
                writeFile(file,
                        DIV_REQUEST+"\r\n"+
                        "TAG:" + needSave.requestTag + "\r\n"+
                        "UUID:" + needSave.uuid + "\r\n" +
                        "请求时间:" + getTime(needSave.requestTime) + "\r\n" +
                        "接口名称:" + needSave.requestName + "\r\n" +
                        "接口地址:" + needSave.requestAddress + "\r\n" +
                        "接口参数:" + needSave.requestParamString + "\r\n"+
                                DIV_RESPONSE+"\r\n"+
                                "TAG:" + needSave.responseTag + "\r\n"+
                                "UUID:" + needSave.uuid + "\r\n" +
                                "响应时间:" + getTime(needSave.responseTime) + "\r\n" +
                                "错误信息:" + needSave.responseErrorString + "\r\n" +
                                "响应字符串:" + needSave.responseString + "\r\n"
                                );


                String readFile = readFile(tmpPath);
                try {
                    // If appending fails, the copy is put back over the log file, restoring
                    // earlier pairs without the new one; the error reaches the outer catch and the
                    // pair stays in logs.
                    FileOutputStream fout = new FileOutputStream(logPath, true);
                    try { fout.write(readFile.getBytes()); } finally { fout.close(); }
                } catch (IOException ioe) {
                    fileCopy(tmpPath, logPath);
                    throw ioe;
                }

                new File(tmpPath).deleteOnExit();
                // Removed only after a successful write, so a later request or response with this
                // uuid starts a new pair.
                logs.remove(needSave.uuid);

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "写请求日志失败："+e.getMessage());
                }
            }

        }
    }

    /**
     * Returns false without touching toFile when fromFile is missing; otherwise truncates toFile
     * and copies 1024 bytes at a time, letting I/O errors propagate.
     */
    static boolean fileCopy(String fromFile, String toFile) throws IOException {
        boolean b = fileExists(fromFile);
        if (!b) {
            return false;
        }
        FileInputStream fosfrom = new FileInputStream(new File(fromFile));
        byte[] bt = new byte[1024];
        FileOutputStream fosto = new FileOutputStream(new File(toFile));
        int len;
        while ((len = fosfrom.read(bt)) != -1) {
            fosto.write(bt, 0, len);
        }
        fosfrom.close();
        fosto.close();
        return true;
    }

    static boolean fileExists(String src) {
        File f = new File(src);
        boolean exists = f.exists();
        return exists;
    }

    static String readFile(String fileName) throws IOException {
        File f = new File(fileName);
        FileInputStream fin = new FileInputStream(f);
        int lenth = fin.available();
        byte[] buffer = new byte[lenth];
        fin.read(buffer);
        // Decoded with the platform default charset, the same one writeFile and the append in
        // NetResponseRecorder encode with.
        String res = new String(buffer);
        fin.close();
        return res;
    }


    static void writeFile(File file, String res) throws IOException {
        FileOutputStream fout = new FileOutputStream(file);
        byte[] bytes = res.getBytes();
        fout.write(bytes);
        fout.close();
    }

    /**
     * Appends with the default charset, creating the file if absent; errors are printed and
     * swallowed, so the caller gets no failure signal.
     */
    public static void appendFile(String fileName, String content) {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(fileName, true)));
            writer.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     *   maxRequestSize 最大的日志量
     * */
    public static String getCurrentLog(int maxRequestSize) {

        // A zero or negative limit returns an empty string without opening the file.
        if(maxRequestSize<=0) return "";

       synchronized (NetLogUtils.class) {
           try {
           FileInputStream fis = new FileInputStream(logPath);
           BufferedReader br = new BufferedReader(new InputStreamReader(fis));
           String line;
           StringBuilder stringBuilder = new StringBuilder();
           int count=0;
           while ((line = br.readLine()) != null) {
               // Each DIV_REQUEST line starts one pair, and reading stops at the (max+1)th; since
               // pairs are written at the top, these are the newest. Example: pairs C, B, A with
               // maxRequestSize 2 stops at A's header and returns C and B, each after a blank
               // line.
               if (DIV_REQUEST.equals(line)) {
                   count++;
                   if(count>maxRequestSize) break;

                   stringBuilder.append("\r\n");
               }

               stringBuilder.append(line);
               stringBuilder.append("\r\n");
           }

           stringBuilder.append("\r\n");

           fis.close();

           return stringBuilder.toString();
           } catch (Exception e) {
           LogUtils.e(TAG, "写请求日志失败："+e.getMessage());
           e.printStackTrace();
           }

           return "";
       }
    }

    /**
     * One request/response pair: dNetRequest fills the request fields, the response methods fill a
     * separate instance, and NetResponseRecorder merges that into the request's instance.
     */
    static class  NetItem implements Serializable {
        String requestTag;
        String responseTag;
        String uuid;
        long requestTime;
         String requestName;
         String requestAddress;
         String requestParamString;

        long responseTime;
        String responseErrorString;
        String responseString;

    }


    public static String getTime(long timeMillis) {
        // SimpleDateFormat keeps mutable state, so one is built per call instead of being shared
        // across pool threads; the time is shown in the default time zone, to the second.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeMillis);
        return formatter.format(date);
    }
}
