package com.belvoro.kuaipi.utils;

/**
 * DESCRIPTION：报单分拣规格弹框的确定回调
 */
public interface OnStringClickListener5 {
    /**
     * isLinShiFenJian为true时是临时分拣, baseUnitName为输入的单位
     */
    void onStringClick(String factor, String nums, String price, String realqty, String batchId, String goodsName, String baseUnitName, String paymententryId, String finReportOrderDetailsId, String submitRemark, String duiYingName, boolean isLinShiFenJian);
}
