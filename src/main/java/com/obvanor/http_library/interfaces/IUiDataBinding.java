package com.obvanor.http_library.interfaces;

/**
 * 将请求结果 R 转换为界面使用的数据 U
 */
public interface IUiDataBinding<U, R> {

    U getUiData();
}
