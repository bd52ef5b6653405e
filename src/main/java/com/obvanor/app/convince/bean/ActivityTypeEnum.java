package com.obvanor.app.convince.bean;

/**
 * Kinds of activity, each labelled in its trailing comment.
 */
public enum ActivityTypeEnum {
    ACTIVITY_SALON,//沙龙
    ACTIVITY_PERFORMANCE,//演出
    ACTIVITY_EXHIBITION,//展览
    ACTIVITY_PARTY,//派对
    ACTIVITY_GAME,//游戏
}
