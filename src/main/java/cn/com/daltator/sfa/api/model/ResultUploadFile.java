/*
 * Response for a file upload: ResultBase status plus data holding the stored file's name and path,
 * and an aiResponse with two int flags.
 */
package cn.com.daltator.sfa.api.model;

import cn.com.daltator.lib_module.bean.ResultBase;

public class ResultUploadFile extends ResultBase{

    public ResultUploadFileData data;

    public static class ResultUploadFileData {

        public String fileName;
        public String filePath;
        public ResultUploadFileAiResponse aiResponse;

    }

    public static class ResultUploadFileAiResponse {
        public int is_moire;
        public int is_face_det;
    }
}
