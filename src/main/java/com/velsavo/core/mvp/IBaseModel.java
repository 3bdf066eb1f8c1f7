package com.velsavo.core.mvp;

/**
 * Model层标记接口
 */
public interface IBaseModel {
}
