/*
 * Response extending ResultBase with four free-text strings about a person: interest, other hobby,
 * performing experience and specialty. Each is a plain getter and setter pair with no formatting
 * or checks, so any field that was never set reads as null.
 */
package cn.com.daltator.sfa.api.model.personinfo;

import cn.com.daltator.lib_module.bean.ResultBase;

public class ResultGetInterstInfo extends ResultBase {

    private String interest;
    private String otherHobby;
    private String performExperience;
    private String specialty;

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getOtherHobby() {
        return otherHobby;
    }

    public void setOtherHobby(String otherHobby) {
        this.otherHobby = otherHobby;
    }

    public String getPerformExperience() {
        return performExperience;
    }

    public void setPerformExperience(String performExperience) {
        this.performExperience = performExperience;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }
}
