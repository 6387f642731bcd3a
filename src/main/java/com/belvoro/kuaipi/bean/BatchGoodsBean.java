/*
 * Models one page of catalogue materials to choose from for a batch, nested as data, then list.
 * Every field except the tick is read-only, and the tick lives only on this object.
 */
package com.belvoro.kuaipi.bean;

import java.util.List;

/**
 * finBatchManageEntry/findMaterialListByPiCi response (shape A): catalogue materials, isExistPiCi
 * when already in the batch; select is the row's tick.
 */
public class BatchGoodsBean {

    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String name;
            private String image;
            private String packagedType;
            private String baseunitName;
            private String unitName;
            private String sellingPrice;
            private String specification;
            /**
             * isExistPiCi is read through isIsExistPiCi, doubled prefix and all, and has no
             * setter, so callers must use that exact getter name.
             */
            private boolean isExistPiCi;
            /**
             * select starts false unless it is filled at build time and is independent of
             * isExistPiCi, so an item already in the batch can still be ticked unless the caller
             * blocks it.
             */
            private boolean select;

            public String getId() { return id; }
            public String getName() { return name; }
            public String getImage() { return image; }
            public String getPackagedType() { return packagedType; }
            public String getBaseunitName() { return baseunitName; }
            public String getUnitName() { return unitName; }
            public String getSellingPrice() { return sellingPrice; }
            public String getSpecification() { return specification; }
            public boolean isIsExistPiCi() { return isExistPiCi; }
            public boolean isSelect() { return select; }
            public void setSelect(boolean select) { this.select = select; }
        }
    }
}
