package com.belvoro.kuaipi.utils;

import java.util.List;

/**
 * DESCRIPTION：权限申请的回调接口
 */
public interface OnPermissionCallBack {
    /**
     * @param grantedPermission 同意的权限集合
     * @param deniedPermission  拒绝的权限集合
     */
    void result(List<String> grantedPermission, List<String> deniedPermission);
}
