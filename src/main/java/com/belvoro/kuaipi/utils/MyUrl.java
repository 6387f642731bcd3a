/*
 * Central list of backend request addresses. Each field is a public static final String made by
 * appending a path to baseUrl, so the host is set in one place. The class has no methods and no
 * mutable state, and callers read the constants when they build requests. Paths fall under the
 * prefixes /api, /v1/api, /companypc, /wx and /sys. Several field names differ only in letter case
 * or a trailing character while pointing to different paths, so check the string, not just the
 * name.
 */
package com.belvoro.kuaipi.utils;

/**
 * DESCRIPTION：请求接口链接
 */
public class MyUrl {
    /**
     * Every field below is a compile-time constant built from this one, so Java copies the full
     * strings into the classes that read them. After changing this value, those classes must be
     * recompiled as well. The value has no trailing slash, and each path below starts with one.
     */
    public static final String baseUrl = "https://backend.example";

    //根据物料id查看物料信息
    public static final String selectMaterialById = baseUrl + "/api/bus-material/selectMaterialById";
    //物料分类列表
    public static final String categoryList = baseUrl + "/api/bus-material-category/list";
    //物料分类增加
    public static final String addCategory = baseUrl + "/api/bus-material-category/addCategory";
    //物料分类下拉框
    public static final String getAllList = baseUrl + "/api/bus-material-category/getAllList";
    //物料分类修改
    public static final String editCategory = baseUrl + "/api/bus-material-category/editCategory";
    //物料分类删除
    public static final String categoryDelete = baseUrl + "/api/bus-material-category/delete";
    //物料信息列表
    public static final String selectMaterialList = baseUrl + "/api/bus-material/selectMaterialList";
    //打印机列表
    public static final String printerList = baseUrl + "/api/bus-printer/printerList";
    /**
     * The only address under the cus-declaration segment.
     */
    public static final String declarationList = baseUrl + "/api/cus-declaration/list";

    /**
     * A separate path from selectUnit, which lives under bus-material instead of
     * bus-material-unit.
     */
    public static final String findBusMaterialUnitList = baseUrl + "/api/bus-material-unit/findBusMaterialUnitList";


    //添加物料信息
    public static final String addMaterial = baseUrl + "/api/bus-material-mortgage/addMaterial";
    //更新物料信息
    public static final String updateMaterial = baseUrl + "/api/bus-material-mortgage/updateMaterial";
    /**
     * Has the same full address as ywlist further down. They are separate constants, so editing
     * one leaves the other as it is.
     */
    public static final String materialList = baseUrl + "/api/bus-material-mortgage/materialList";


    //单位
    public static final String selectUnit = baseUrl + "/api/bus-material/selectUnit";
    //重量单位
    public static final String selectWeight = baseUrl + "/api/bus-material/selectWeight";

    //添加供应商
    public static final String addSupplier = baseUrl + "/api/bus-supplier/addSupplier";
    //更新供应商信息
    public static final String updateSupplier = baseUrl + "/api/bus-supplier/updateSupplier";
    //供应商信息
    public static final String supplierList = baseUrl + "/api/bus-supplier/supplierList";


    //添加打印机
    public static final String addPrinter = baseUrl + "/api/bus-printer/addPrinter";
    //更新打印机信息
    public static final String updatePrinter = baseUrl + "/api/bus-printer/updatePrinter";


    //获取所有客户列表
    public static final String buscustomerlist = baseUrl + "/api/buscustomer/buscustomerlist";
    //获取所有客户列表
    public static final String buscustomerlistr = baseUrl + "/api/buscustomerReport/buscustomerlist";

    //客户流水
    public static final String shouYin = baseUrl + "/api/report/shouYin";
    //客户欠款流水
    public static final String shouYinArrears = baseUrl + "/api/report/shouYinArrears";
    //图表
    public static final String shouYinChart = baseUrl + "/api/report/shouYinChart";
    //修改单据时间
    public static final String changeTime = baseUrl + "/api/finReportOrder/changeTime";
    //修改单据时间
    public static final String changeCreateTime = baseUrl + "/api/purchase/changeCreateTime";
    //打印预览
    public static final String daYinYuLanApp = baseUrl + "/companypc/finReportOrder/daYinYuLanApp";
    //打印预览pdf2
    public static final String daYinYuLanAppPdfOnly = baseUrl + "/companypc/finReportOrder/daYinYuLanAppPdfOnlyPortrait";
    //打印预览pdf
    public static final String daYinYuLanAppPdf = baseUrl + "/companypc/finReportOrder/daYinYuLanAppPdf";


    //新增客户
    public static final String addbuscustomer = baseUrl + "/api/buscustomer/addbuscustomer";
    //新增客户
    public static final String addbuscustomerr = baseUrl + "/api/buscustomerReport/addbuscustomer";
    //编辑客户信息
    public static final String editbuscustomer = baseUrl + "/api/buscustomer/editbuscustomer";
    //编辑客户信息
    public static final String editbuscustomerr = baseUrl + "/api/buscustomerReport/editbuscustomer";
    //采购物料记录
    public static final String materialdetail = baseUrl + "/api/purchase/materialdetail";
    //新增流水
    public static final String addpaymententry = baseUrl + "/api/purchase/addpaymententry";
    /**
     * A sibling of addpaymententry under /api/purchase, with the last segment ending in mortgage
     * instead of entry.
     */
    public static final String addpaymentmortgage = baseUrl + "/api/purchase/addpaymentmortgage";
    //打印
    public static final String daYinYuLanAppNew = baseUrl + "/companypc/finReportOrder/daYinYuLanAppNew";
    /**
     * Lives under finReportOrder beside pageList and statisticsHeji, but it is a separate
     * endpoint.
     */
    public static final String statisticsPageList = baseUrl + "/api/finReportOrder/statisticsPageList";
    //跳转供应商结算页面
    public static final String tostatement = baseUrl + "/api/purchase/tostatement";
    //客户采购记录
    public static final String materiallist = baseUrl + "/api/purchase/materiallist";
    //建立供应商+快速建立一单采购
    public static final String setcustom = baseUrl + "/api/purchase/setcustom";
    //删除流水
    public static final String delpaymententry = baseUrl + "/api/purchase/delpaymententry";
    /**
     * Pairs with delpaymententry under /api/purchase.
     */
    public static final String delmortgage = baseUrl + "/api/purchase/delmortgage";
    //库存商品列表
    public static final String rkgoods = baseUrl + "/api/bus-material/findMaterialList";
    //采购入库
    public static final String rksave = baseUrl + "/api/fin-invoice/ajaxSave";
    //还款
    public static final String huankuan = baseUrl + "/api/buscustomer/huankuan";
    /**
     * Sits with huankuan under /api/buscustomer.
     */
    public static final String backmortgage = baseUrl + "/api/buscustomer/backmortgage";
    /**
     * The list counterpart of mortgagemingxilist under the same segment.
     */
    public static final String mortgagelist = baseUrl + "/api/buscustomer/mortgagelist";
    /**
     * Shares its segment with mortgagelist and backmortgage.
     */
    public static final String mortgagemingxilist = baseUrl + "/api/buscustomer/mortgagemingxilist";
    /**
     * Pairs with entryNumList, both under /api/finReportOrder.
     */
    public static final String entryNumDetails = baseUrl + "/api/finReportOrder/entryNumDetails";
    /**
     * Under /api/fin-payment. This is a different address from paymentdetail, which is under
     * /api/purchase.
     */
    public static final String paymentDetails = baseUrl + "/api/fin-payment/paymentDetails";

    //根据客户和物料获取最近一次流水
    public static final String getLastPaymentEntry = baseUrl + "/api/fin-payment/getLastPaymentEntryByCustomerIdAndMaterialId";
    //修改密码
    public static final String changePwd = baseUrl + "/api/bus-company/user/changePwd";
    //保存价格配置
    public static final String priceConfigurationsave = baseUrl + "/companypc/priceConfiguration/save";
    //价格配置设置
    public static final String priceConfigurationSetting = baseUrl + "/companypc/priceConfiguration/priceConfigurationSetting";
    //全部订单列表
    public static final String finReportOrder = baseUrl + "/api/finReportOrder/pageList";
    //云报价详情
    public static final String finReportOrderGet = baseUrl + "/api/finReportOrder/get/";
    //统计合计
    public static final String statisticsHeji = baseUrl + "/api/finReportOrder/statisticsHeji";
    //打印预览
    public static final String customPrintPdfApp = baseUrl + "/companypc/customPrint/customPrintPdfAppPortrait";
    //线上结算
    public static final String onaccount = baseUrl + "/api/purchase/onaccount";
    /**
     * Sits beside onaccount under /api/purchase.
     */
    public static final String offlinepayment = baseUrl + "/api/purchase/offlinepayment";
    //批次仓库列表
    public static final String pclist = baseUrl + "/api/finBatchManage/pageList";
    /**
     * Under finBatchManage. goodsupdateTypeById has the same last segment but lives under
     * finBatchManageEntry.
     */
    public static final String updateTypeById = baseUrl + "/api/finBatchManage/updateTypeById";
    //批次选择产品列表
    public static final String selectProductById = baseUrl + "/api/finReportOrder/selectProductById";
    //批次入库
    public static final String pcrksave = baseUrl + "/api/finBatchManageDetail/save";
    //出货自定义打印设置
    public static final String customPrintImageApp = baseUrl + "/companypc/customPrint/customPrintImageApp";
    //批次商品列表
    public static final String pcgoodslist = baseUrl + "/api/finBatchManageEntry/pageList";

    /**
     * Shares the finBatchManageEntry segment with pcgoodslist and saveMaterials.
     */
    public static final String selectListByMaterial = baseUrl + "/api/finBatchManageEntry/selectListByMaterial";
    /**
     * Same final segment as updateTypeById, but under finBatchManageEntry.
     */
    public static final String goodsupdateTypeById = baseUrl + "/api/finBatchManageEntry/updateTypeById";
    /**
     * A batch-segment address that is separate from selectSupplier under bus-supplier.
     */
    public static final String findSupplierList = baseUrl + "/api/finBatchManage/findSupplierList";
    /**
     * Under finBatchManageEntry, next to selectListByMaterial.
     */
    public static final String findMaterialListByPiCi = baseUrl + "/api/finBatchManageEntry/findMaterialListByPiCi";
    /**
     * The save under finBatchManage. pcrksave posts to finBatchManageDetail/save instead.
     */
    public static final String batchsave = baseUrl + "/api/finBatchManage/save";
    /**
     * The list counterpart of entryNumDetails.
     */
    public static final String entryNumList = baseUrl + "/api/finReportOrder/entryNumList";

    /**
     * Its path ends in statement, while tostatement ends in tostatement. Both are under
     * /api/purchase.
     */
    public static final String statement = baseUrl + "/api/purchase/statement";
    /**
     * Differs from categoryList only in letter case, but the path is /api/purchase/categorylist,
     * not the material-category list.
     */
    public static final String categorylist = baseUrl + "/api/purchase/categorylist";
    /**
     * One of two addresses under the /wx prefix. The other is addPlaceOrder.
     */
    public static final String materialListNew = baseUrl + "/wx/bus-material/materialListNew";
    /**
     * The same string as materialList above.
     */
    public static final String ywlist = baseUrl + "/api/bus-material-mortgage/materialList";
    /**
     * Its name differs from paymentList only in case, and it uses /api/purchase while paymentList
     * uses /api/fin-payment.
     */
    public static final String paymentlist = baseUrl + "/api/purchase/paymentlist";
    /**
     * The plain form. creatpayment1 is the same address with a trailing question mark.
     */
    public static final String creatpayment = baseUrl + "/api/purchase/creatpayment";
    /**
     * Ends with '?', so a query can be appended directly. Adding "a=1" gives the creatpayment path
     * followed by "?a=1".
     */
    public static final String creatpayment1 = baseUrl + "/api/purchase/creatpayment?";
    /**
     * Plain form of paymentdetail1.
     */
    public static final String paymentdetail = baseUrl + "/api/purchase/paymentdetail";
    /**
     * Ends with '?' like creatpayment1, so a query string follows with no separator added.
     */
    public static final String paymentdetail1 = baseUrl + "/api/purchase/paymentdetail?";
    /**
     * The delete step in the set of order operations by id under /api/purchase.
     */
    public static final String deleteOrderById = baseUrl + "/api/purchase/deleteOrderById";
    /**
     * Sits between delete and discard among the /api/purchase order operations.
     */
    public static final String hanguppayment = baseUrl + "/api/purchase/hanguppayment";
    /**
     * Discard operation, beside deleteOrderById and copyOrderById.
     */
    public static final String discardOrderById = baseUrl + "/api/purchase/discardOrderById";
    /**
     * Copy operation by id under /api/purchase.
     */
    public static final String copyOrderById = baseUrl + "/api/purchase/copyOrderById";

    /**
     * The /api form. addReportDetailsV1 is the same path under /v1/api.
     */
    public static final String addReportDetails = baseUrl + "/api/finReportOrder/addReportDetails";
    /**
     * Save endpoint for report orders under finReportOrder.
     */
    public static final String saveReport = baseUrl + "/api/finReportOrder/saveReport";
    /**
     * The /api form of delReportDetailsV1.
     */
    public static final String delReportDetails = baseUrl + "/api/finReportOrder/delReportDetails";
    /**
     * Ends with '/', so an id is appended to it. Appending 12 gives the path ending
     * /v1/api/finReportOrder/get/12.
     */
    public static final String finReportOrderGetV1 = baseUrl + "/v1/api/finReportOrder/get/";
    /**
     * The list endpoint for finReportOrderChuHuo.
     */
    public static final String finReportOrderChuHuoList = baseUrl + "/api/finReportOrderChuHuo/pageList";
    /**
     * Details for the same ChuHuo segment as the line above.
     */
    public static final String finReportOrderChuHuodetailsList = baseUrl + "/api/finReportOrderChuHuo/detailsList";
    /**
     * Uses the /companypc prefix, unlike finReportOrder's /api pageList.
     */
    public static final String finStoreOrder = baseUrl + "/companypc/finStoreOrder/pageList";
    /**
     * The /api form of finReportOrderPrintV1. orderPrint under fin-payment is a different address.
     */
    public static final String finReportOrderPrint = baseUrl + "/api/finReportOrder/orderPrint";
    /**
     * Differs from delReportOrder by the Details suffix.
     */
    public static final String delReportOrderDetails = baseUrl + "/api/finReportOrder/delReportOrderDetails";
    /**
     * Holds the same path as addOrderDetails, even though the field name says editDetailsCount.
     */
    public static final String editDetailsCount = baseUrl + "/api/finReportOrder/addOrderDetails";
    /**
     * A sibling of productSellStatistics.
     */
    public static final String productSellDetails = baseUrl + "/api/finReportOrder/productSellDetails";
    /**
     * The statistics sibling of productSellDetails.
     */
    public static final String productSellStatistics = baseUrl + "/api/finReportOrder/productSellStatistics";
    /**
     * The same string as editDetailsCount.
     */
    public static final String addOrderDetails = baseUrl + "/api/finReportOrder/addOrderDetails";

    /**
     * Deletes the whole order, as opposed to delReportOrderDetails.
     */
    public static final String delReportOrder = baseUrl + "/api/finReportOrder/delReportOrder";
    /**
     * Lives under finReportOrder.
     */
    public static final String updateSettlePrice = baseUrl + "/api/finReportOrder/updateSettlePrice";
    /**
     * Lives under finReportOrder beside updateSettlePrice.
     */
    public static final String editEntryPriceOrNumDetails = baseUrl + "/api/finReportOrder/editEntryPriceOrNumDetails";
    /**
     * The finReportOrder form. chdchangeIsPrint uses the ChuHuo segment.
     */
    public static final String changeIsPrint = baseUrl + "/api/finReportOrder/changeIsPrint";
    /**
     * The /v1 form of addReportDetails.
     */
    public static final String addReportDetailsV1 = baseUrl + "/v1/api/finReportOrder/addReportDetails";
    /**
     * The /v1 form of delReportDetails.
     */
    public static final String delReportDetailsV1 = baseUrl + "/v1/api/finReportOrder/delReportDetails";
    /**
     * The /v1 form of finReportOrderPrint.
     */
    public static final String finReportOrderPrintV1 = baseUrl + "/v1/api/finReportOrder/orderPrint";
    /**
     * One of several fin-payment addresses, next to paymentList.
     */
    public static final String customerPaymentList = baseUrl + "/api/fin-payment/customerPaymentList";
    /**
     * Has no trailing slash, unlike finReportOrderGet, so the id is not simply appended to it.
     */
    public static final String finStoreOrderGetById = baseUrl + "/companypc/finStoreOrder/getById";
    /**
     * The single-item form, next to completeSortAll.
     */
    public static final String completeSortOne = baseUrl + "/api/finReportOrder/completeSortOne";
    /**
     * The /api form. completeSortAllV1 is its /v1 version.
     */
    public static final String completeSortAll = baseUrl + "/api/finReportOrder/completeSortAll";
    /**
     * Uses the /companypc finStoreOrder segment.
     */
    public static final String updateFinStoreOrderDetails = baseUrl + "/companypc/finStoreOrder/updateFinStoreOrderDetails";
    /**
     * Shares the /companypc finStoreOrder segment.
     */
    public static final String deliver = baseUrl + "/companypc/finStoreOrder/deliver";
    /**
     * Sibling of printPreview_app.
     */
    public static final String printPreview = baseUrl + "/companypc/finStoreOrder/printPreview";
    /**
     * The underscore in the field name stands for the hyphen in the path, since Java names cannot
     * contain '-'.
     */
    public static final String printPreview_app = baseUrl + "/companypc/finStoreOrder/printPreview-app";
    /**
     * The /v1 form of completeSortAll.
     */
    public static final String completeSortAllV1 = baseUrl + "/v1/api/finReportOrder/completeSortAll";
    /**
     * Image form. printViewPdf is the PDF sibling.
     */
    public static final String printViewImage = baseUrl + "/api/finReportOrderChuHuo/printViewImage";
    /**
     * Lives under finReportOrder.
     */
    public static final String beforeSorting = baseUrl + "/api/finReportOrder/beforeSorting";
    /**
     * PDF sibling of printViewImage.
     */
    public static final String printViewPdf = baseUrl + "/api/finReportOrderChuHuo/printViewPdf";

    /**
     * Lives under finReportOrder.
     */
    public static final String showGoodsPriceList = baseUrl + "/api/finReportOrder/showGoodsPriceList";
    /**
     * Its path ends in findOwnMaterialList under busMaterialCollective. rkgoods holds the
     * bus-material/findMaterialList path.
     */
    public static final String findMaterialList = baseUrl + "/api/busMaterialCollective/findOwnMaterialList";
    /**
     * One of three ajaxSave paths, together with rksave and ajaxSave, each under a different
     * segment.
     */
    public static final String save = baseUrl + "/api/busMaterialCollective/ajaxSave";
    /**
     * Under /api/fin-payment. See paymentlist for the /api/purchase one.
     */
    public static final String paymentList = baseUrl + "/api/fin-payment/paymentList";
    /**
     * Under fin-payment. It is a different address from finReportOrderPrint.
     */
    public static final String orderPrint = baseUrl + "/api/fin-payment/orderPrint";
    /**
     * Lives under finReportOrder.
     */
    public static final String goodsListByReport = baseUrl + "/api/finReportOrder/goodsListByReport";
    /**
     * Lives under finReportOrder.
     */
    public static final String refundAmount = baseUrl + "/api/finReportOrder/refundAmount";
    /**
     * Under fin-invoice, next to batchRepayment.
     */
    public static final String repaymentList = baseUrl + "/api/fin-invoice/repaymentList";
    /**
     * Under fin-invoice. batchCollection uses buscustomer.
     */
    public static final String batchRepayment = baseUrl + "/api/fin-invoice/batchRepayment";
    /**
     * Under /api/buscustomer.
     */
    public static final String batchCollection = baseUrl + "/api/buscustomer/batchCollection";
    /**
     * Under busMaterialCollective.
     */
    public static final String findMaterialCollectiveList = baseUrl + "/api/busMaterialCollective/findMaterialCollectiveList";
    /**
     * One of the bus-material setters, next to isReportShow and isSales.
     */
    public static final String changeParam = baseUrl + "/api/bus-material/changeParam";
    /**
     * A bus-material flag address.
     */
    public static final String isReportShow = baseUrl + "/api/bus-material/isReportShow";
    /**
     * A bus-material flag address next to isReportShow.
     */
    public static final String isSales = baseUrl + "/api/bus-material/isSales";
    /**
     * An edit address under bus-material.
     */
    public static final String editOwnMaterialById = baseUrl + "/api/bus-material/editOwnMaterialById";
    /**
     * A delete address under bus-material.
     */
    public static final String deleteMaterial = baseUrl + "/api/bus-material/deleteMaterial";
    /**
     * A select address under bus-material.
     */
    public static final String selectCollective = baseUrl + "/api/bus-material/selectCollective";

    /**
     * Plural form under finBatchManageEntry. saveMaterial is a bus-material address.
     */
    public static final String saveMaterials = baseUrl + "/api/finBatchManageEntry/saveMaterials";
    /**
     * The path is bus-material/updateMaterial, while updateMaterial points to
     * bus-material-mortgage.
     */
    public static final String updateMaterial1 = baseUrl + "/api/bus-material/updateMaterial";

    /**
     * A bus-material flag address.
     */
    public static final String changeIsStore = baseUrl + "/api/bus-material/changeIsStore";
    /**
     * The bus-material one of the three ajaxSave paths.
     */
    public static final String ajaxSave = baseUrl + "/api/bus-material/ajaxSave";
    /**
     * A bus-supplier select address.
     */
    public static final String selectSupplier = baseUrl + "/api/bus-supplier/selectSupplier";

    /**
     * One of two paths with a /release/ segment. The other is login.
     */
    public static final String newVersion = baseUrl + "/api/app-version/release/newVersion";
    /**
     * The list address in the bus-peel trio.
     */
    public static final String peelList = baseUrl + "/api/bus-peel/list";
    /**
     * The save address in the bus-peel trio.
     */
    public static final String peelSave = baseUrl + "/api/bus-peel/save";
    /**
     * The delete address in the bus-peel trio.
     */
    public static final String peelDelete = baseUrl + "/api/bus-peel/delete";
    /**
     * Lives under finReportOrder.
     */
    public static final String editDetailsBaseUnitName = baseUrl + "/api/finReportOrder/editDetailsBaseUnitName";
    /**
     * Singular form under bus-material. See saveMaterials.
     */
    public static final String saveMaterial = baseUrl + "/api/bus-material/saveMaterial";

    /**
     * Sibling of bjlwNum under finReportOrder.
     */
    public static final String bjlwPrice = baseUrl + "/api/finReportOrder/bjlwPrice";
    /**
     * Sibling of bjlwPrice.
     */
    public static final String bjlwNum = baseUrl + "/api/finReportOrder/bjlwNum";
    /**
     * List address for finReportOrderXiaDanLiang.
     */
    public static final String XiaDanLiangpageList = baseUrl + "/api/finReportOrderXiaDanLiang/pageList";
    /**
     * Details address for the same XiaDanLiang segment.
     */
    public static final String XiaDanLiangdetailsList = baseUrl + "/api/finReportOrderXiaDanLiang/detailsList";

    /**
     * The ChuHuo form of changeIsPrint.
     */
    public static final String chdchangeIsPrint = baseUrl + "/api/finReportOrderChuHuo/changeIsPrint";

    /**
     * The second /wx address.
     */
    public static final String addPlaceOrder = baseUrl + "/wx/bus-material/addPlaceOrder";

    /**
     * Under buscustomerReport.
     */
    public static final String getBusCustomerById = baseUrl + "/api/buscustomerReport/getBusCustomerById";
    /**
     * Under buscustomerReport, not the cus-declaration segment.
     */
    public static final String delCusDeclarationById = baseUrl + "/api/buscustomerReport/delCusDeclarationById";
    /**
     * Under purchaseReport.
     */
    public static final String purchaseReportList = baseUrl + "/api/purchaseReport/purchaseReportList";
    /**
     * Under bus-company, beside changePwd, which sits one level deeper under user.
     */
    public static final String changeCompanyInfo = baseUrl + "/api/bus-company/changeCompanyInfo";

    /**
     * The pageList address under busUpdateInfo.
     */
    public static final String busUpdateInfo = baseUrl + "/api/busUpdateInfo/pageList";

    /**
     * The only address under the /sys prefix.
     */
    public static final String fileUpload = baseUrl + "/sys/fileUpload";

    /**
     * Sits under bus-company/release, like newVersion's release segment.
     */
    public static final String login = baseUrl + "/api/bus-company/release/login";
}
