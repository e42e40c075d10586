/*
 * Response listing the user's previous jobs plus a remarks string. Each WorkExperienceBean records
 * the workplace, position, start and end dates in milliseconds, and a reason for leaving.
 */
package cn.com.daltator.sfa.api.model.personinfo;

import cn.com.daltator.lib_module.bean.ResultBase;

import java.io.Serializable;
import java.util.List;

/**
 * 工作经历列表，remarks 为列表上方的提示
 */
public class ResultGetWorkExperience extends ResultBase {

    /**
     * experiences stays null until set, so check it before iterating.
     */
    private List<WorkExperienceBean> experiences;
    private String remarks;

    public List<WorkExperienceBean> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<WorkExperienceBean> experiences) {
        this.experiences = experiences;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 工作经历：start、end 为起止日期(毫秒)；experienceId 为空时新增
     */
    public static class WorkExperienceBean implements Serializable {
        /**
         * A boxed Integer, so null stays distinct from 0 and must be checked before unboxing.
         */
        private Integer experienceId;
        private String workPlace;
        private String position;
        /**
         * start and end are primitive longs, so an unset date reads as 0, the epoch, not null;
         * nothing here checks that start precedes end.
         */
        private long start;
        private long end;
        private String leaveReason;

        public Integer getExperienceId() {
            return experienceId;
        }

        public void setExperienceId(Integer experienceId) {
            this.experienceId = experienceId;
        }

        public String getWorkPlace() {
            return workPlace;
        }

        public void setWorkPlace(String workPlace) {
            this.workPlace = workPlace;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public long getStart() {
            return start;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public long getEnd() {
            return end;
        }

        public void setEnd(long end) {
            this.end = end;
        }

        public String getLeaveReason() {
            return leaveReason;
        }

        public void setLeaveReason(String leaveReason) {
            this.leaveReason = leaveReason;
        }
    }
}
