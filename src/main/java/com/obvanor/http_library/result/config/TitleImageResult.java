/*
 * Response carrying a nested object with one image string; nothing here assigns either field, so
 * both getters return null until something outside fills them.
 */
package com.obvanor.http_library.result.config;

import com.obvanor.http_library.base.BaseHttpResult;

public class TitleImageResult extends BaseHttpResult {

    private TitleImage data;

    public TitleImage getData() {
        return data;
    }

    public static class TitleImage {

        private String titleImg;

        public String getTitleImg() {
            return titleImg;
        }
    }
}
