/*
 * Splits an order detail into a header, finStoreOrder, and a list of lines. The header gives order
 * number, status, member name and phone, address, creation and delivery dates, and total. Each
 * line gives product, image, units, specs, placed figures (price, amount), real figures (price,
 * quantity, amount) and a subtotal. Every value is a read-only string.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * The data object of a mall order detail (MallOrderddDetailsBean1): the order and its lines.
 */
public class MallOrderddDetailsBean {
    private FinStoreOrderBean finStoreOrder;
    /**
     * The lines sit in list beside finStoreOrder, not inside it.
     */
    private List<ListBean> list;

    public FinStoreOrderBean getFinStoreOrder() {
        return finStoreOrder;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class FinStoreOrderBean {
        private String orderNumber;
        private String orderStatus;
        private String memberName;
        private String memberPhone;
        private String address;
        private String createTime;
        /**
         * The dates arrive as text and must be parsed before they are compared or sorted.
         */
        private String deliverDate;
        private String orderTotalMoney;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public String getOrderTotalMoney() {
            return orderTotalMoney;
        }
    }

    public static class ListBean {
        private String id;
        private String productId;
        private String productName;
        private String images;
        private String packagedType;
        /**
         * unit and baseunitName are separate fields, so a line's unit and its base unit are two
         * distinct names.
         */
        private String unit;
        private String baseunitName;
        private String materialspecs;
        /**
         * The placed and real figures are stored independently. Nothing here derives one from the
         * other, or subtotal from either.
         */
        private String placePrice;
        /**
         * No placed quantity field exists; realQty is the only quantity on a line.
         */
        private String placeAmount;
        private String realPrice;
        private String realQty;
        private String realAmount;
        /**
         * This is text like the rest, so parse it before summing lines into a total.
         */
        private String subtotal;

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImages() {
            return images;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getUnit() {
            return unit;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getMaterialspecs() {
            return materialspecs;
        }

        public String getPlacePrice() {
            return placePrice;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getRealQty() {
            return realQty;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getSubtotal() {
            return subtotal;
        }
    }
}
