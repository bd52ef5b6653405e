/*
 * Holds the full profile reply as one nested object of plain strings and ints covering identity,
 * contact, places, background and free text. Nothing in the class assigns the fields, so each
 * getter returns null for an unfilled String and 0 for an unfilled int.
 */
package com.obvanor.http_library.result.member;

import com.obvanor.http_library.base.BaseHttpResult;

/**
 * 个人资料；字段名即服务端的键名，address_id、hometown_id、political_visage 为下划线写法
 */
public class UserDetailResult extends BaseHttpResult {

    private UserDetail data;

    public UserDetail getData() {
        return data;
    }

    public static class UserDetail {

        private int userId;
        private String name;
        /**
         * 1 男，2 女
         */
        private int sex;
        /**
         * Birthday is an unparsed string and age a separate int; no code here derives one from the
         * other, so they agree only if the received values do.
         */
        private String birthday;
        private int age;
        private String constel;
        private String signature;
        private String avatar;
        private String phone;
        private String email;
        /**
         * Each place arrives as an id plus a display name in separate fields; nothing ties them
         * together here, so the two are not checked against each other.
         */
        private int address_id;
        private String addressName;
        private int hometown_id;
        private String hometownName;
        /**
         * 1 A，2 B，3 AB，4 O，其他值为其他
         */
        private int bloodType;
        private String school;
        private String major;
        private String job;
        private String introduce;
        /**
         * 1 党员，2 群众，3 民主党派
         */
        private int political_visage;

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        /**
         * An unset value reads 0, which is neither of the two documented codes.
         */
        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getAge() {
            return age;
        }

        public String getConstel() {
            return constel;
        }

        public String getSignature() {
            return signature;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public int getAddress_id() {
            return address_id;
        }

        public String getAddressName() {
            return addressName;
        }

        public int getHometown_id() {
            return hometown_id;
        }

        public String getHometownName() {
            return hometownName;
        }

        /**
         * An unset 0 lies outside 1 to 4, so by the field's rule it counts as other.
         */
        public int getBloodType() {
            return bloodType;
        }

        public String getSchool() {
            return school;
        }

        public String getMajor() {
            return major;
        }

        public String getJob() {
            return job;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getPolitical_visage() {
            return political_visage;
        }
    }
}
