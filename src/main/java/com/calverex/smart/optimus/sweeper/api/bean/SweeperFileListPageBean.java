/*
 * Paged result of getFileList(pageNo, pageSize, ...). totalCount is set independently of datas, so
 * it is not the size of this page.
 */
package com.calverex.smart.optimus.sweeper.api.bean;

import java.util.List;

public class SweeperFileListPageBean {

    private int totalCount;
    private List< SweeperFileListInfoBean > datas;

    public List< SweeperFileListInfoBean > getDatas() {
        return datas;
    }

    public void setDatas( List< SweeperFileListInfoBean > datas ) {
        this.datas = datas;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount( int totalCount ) {
        this.totalCount = totalCount;
    }
}
