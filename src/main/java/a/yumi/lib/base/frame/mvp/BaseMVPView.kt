/*
 * Marker interface with no members, used as the bound for view types.
 */
package a.yumi.lib.base.frame.mvp

interface BaseMVPView
