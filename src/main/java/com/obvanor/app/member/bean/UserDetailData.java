/*
 * A mutable profile record with a getter and setter per field, covering identity, contact,
 * location, education and other personal details. gender, bloodType and politicStatus are integer
 * codes whose meanings are noted inline. Every code starts at 1, so the default 0 of an unset
 * field matches none of them. userId and constel have setters only. Nothing here validates a
 * value, so the string fields may be null and the codes may fall outside their listed ranges.
 */
package com.obvanor.app.member.bean;

/**
 * 个人资料
 */
public class UserDetailData {

    private int userId;
    private String name;
    private int gender;//1=男, 2=女
    /**
     * Kept as text in the form noted beside it. age is a separate field and is not derived from
     * birthday here, so setting one leaves the other unchanged.
     */
    private String birthday;//y-m-d
    private int age;
    private String constel;
    private String signature;
    private String avatar;
    private String phone;
    private String email;
    /**
     * addressId and addressName describe the same place, and nothing here keeps them consistent.
     * Set them together, and do the same for hometownId and hometownName.
     */
    private int addressId;
    private String addressName;
    private int hometownId;
    private String hometownName;
    private int bloodType;//1=A, 2=B, 3=AB, 4=O, 5=其他
    private String school;
    private String major;
    private String job;
    private String introduce;
    private int politicStatus;//1=党员, 2=群众, 3=民主党派

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setConstel(String constel) {
        this.constel = constel;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public int getHometownId() {
        return hometownId;
    }

    public void setHometownId(int hometownId) {
        this.hometownId = hometownId;
    }

    public String getHometownName() {
        return hometownName;
    }

    public void setHometownName(String hometownName) {
        this.hometownName = hometownName;
    }

    public int getBloodType() {
        return bloodType;
    }

    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getPoliticStatus() {
        return politicStatus;
    }

    public void setPoliticStatus(int politicStatus) {
        this.politicStatus = politicStatus;
    }
}
