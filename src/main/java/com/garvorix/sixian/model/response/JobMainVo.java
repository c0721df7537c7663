/*
 * One private field and a getter/setter pair per property for a job seeker card. Salary and work
 * experience are kept as text, so they carry whatever wording arrives and must be parsed before
 * any comparison or sorting.
 */
package com.garvorix.sixian.model.response;

/** One job seeker's card. */
public class JobMainVo {
    private String userName;
    private String userAddress;
    /**
     * The only numeric field, so a missing age reads as 0 rather than null.
     */
    private int age;
    private String workExperience;
    private String salaryMoney;
    private String jobName;
    private String icoImg;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getSalaryMoney() {
        return salaryMoney;
    }

    public void setSalaryMoney(String salaryMoney) {
        this.salaryMoney = salaryMoney;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getIcoImg() {
        return icoImg;
    }

    public void setIcoImg(String icoImg) {
        this.icoImg = icoImg;
    }
}
