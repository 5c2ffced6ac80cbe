/*
 * Gives callers the scenario list through a WorkFlowDAO built once, in the constructor, from the
 * connector passed in.
 */
package com.talvotec.emawsconnector.manager;

import com.talvotec.emawsconnector.dao.WorkFlowDAO;
import com.talvotec.emawsconnector.utils.EmaWSConnector;
import com.talvotec.evalcomp.domain.transit.TransitProcessDefinition;

import java.util.List;

/**
 * Scenarios come as TransitProcessDefinition objects straight from WorkFlowDAO, unfiltered.
 */
public class WorkFlowManager {
    WorkFlowDAO workFlowDao;

    public WorkFlowManager( EmaWSConnector emaWSConnector )
    {
        workFlowDao = new WorkFlowDAO( emaWSConnector );
    }

    public List<TransitProcessDefinition> getAllScenarios() {
        // Each call goes back to the DAO, since this class keeps no cached list.
        return workFlowDao.getAllScenarios();
    }
}
