package com.belnefen.platformhybridapp.pojo.user

import kotlinx.serialization.Serializable

/**
 * 用户身份结构
 * @param displayName 展示名称
 * @param email 用户邮箱地址
 * @param employeeId 员工编号
 * @param id 用户ID
 * @param institutionName 单位名称/机构
 * @param institutionType 组织类型，缺省为-1
 * @param isAdmin 是否管理员
 * @param isDeleted 是否已经删除
 * @param isExternal 是否外部人员，缺省为false
 * @param mfaPhoneNumber 手机号码
 * @param mfaWxWorkId 登录工号
 * @param name 姓名
 * @param status 用户状态，缺省为1
 * @param statusName 用户状态说明
 * @param isExternalStr 是否外部人员（字符串形式）
 */
@Serializable
data class UserIdentity (
    val displayName:String? = "",
    val email:String? = "",
    val employeeId:String? = "",
    val id:String? = "",
    val institutionName:String? = "",
    val institutionType: Int? = -1,
    val isAdmin:Int? = 0,
    val isDeleted: Boolean? = false,
    val isExternal: Boolean? = false,
    val isExternalStr: String? = "",
    val mfaPhoneNumber:String? = "",
    val mfaWxWorkId:String? = "",
    val name:String? = "",
    val status:Int? = 1,
    val statusName:String? = "",
)
