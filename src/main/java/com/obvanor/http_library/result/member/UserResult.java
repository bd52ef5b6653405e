/*
 * Short profile response: id, name, sex code, signature, avatar and age in one nested object,
 * exposed through getters only; nothing here assigns the fields.
 */
package com.obvanor.http_library.result.member;

import com.obvanor.http_library.base.BaseHttpResult;

public class UserResult extends BaseHttpResult {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public static class UserInfo {

        private int userId;
        private String name;
        /**
         * 1 男，其他为女
         */
        private int sex;
        private String signature;
        private String avatar;
        private int age;

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        /**
         * By the field's rule an unset 0 counts as female, unlike UserDetailResult, where 0
         * matches no code.
         */
        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getAge() {
            return age;
        }
    }
}
