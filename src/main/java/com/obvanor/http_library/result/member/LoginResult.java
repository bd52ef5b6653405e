/*
 * Login response: one object with the token, the user's int id, profile strings and an int sex
 * code. Nothing here assigns the fields, so an unfilled String reads as null and an unfilled int
 * as 0.
 */
package com.obvanor.http_library.result.member;

import com.obvanor.http_library.base.BaseHttpResult;

public class LoginResult extends BaseHttpResult {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {

        /**
         * 登录令牌，之后每次请求都以 anycode 带回
         */
        private String anycode;
        private int userId;
        private String name;
        /**
         * This class gives the code no meaning; UserDetailResult and UserResult each document
         * their own reading of it, and those readings differ for values other than 1.
         */
        private int sex;
        private String signature;
        private String avatar;
        private String mobile;

        public String getAnycode() {
            return anycode;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
