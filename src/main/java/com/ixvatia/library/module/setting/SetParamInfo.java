package com.ixvatia.library.module.setting;

/**
 * The settings kept by StringUtil.setParamInfo/getSetParamInfo.
 */
public class SetParamInfo {
}
