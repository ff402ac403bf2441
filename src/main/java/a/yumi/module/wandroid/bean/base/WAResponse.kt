package a.yumi.module.wandroid.bean.base

/**
 * WAndroid数据通用实体
 */
class WAResponse<T>(var data: T? = null, var errorCode: String = "", var errorMsg: String = "")
