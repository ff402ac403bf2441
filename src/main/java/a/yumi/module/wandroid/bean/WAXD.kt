/*
 * Holds one mutable courseId string, which is empty when not supplied.
 */
package a.yumi.module.wandroid.bean

data class WAXD(var courseId: String = "")
