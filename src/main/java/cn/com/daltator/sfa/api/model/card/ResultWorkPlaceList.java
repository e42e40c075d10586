/*
 * Response wrapper whose only payload is the list of Workplace entries available for clock-in; the
 * list stays null until set.
 */
package cn.com.daltator.sfa.api.model.card;

import cn.com.daltator.lib_module.bean.ResultBase;
import java.util.List;

/**
 * 工作地点列表
 */
public class ResultWorkPlaceList extends ResultBase {
    private List<Workplace> workplaceList;

    public List<Workplace> getWorkplaceList() {
        return workplaceList;
    }

    public void setWorkplaceList(List<Workplace> workplaceList) {
        this.workplaceList = workplaceList;
    }
}
